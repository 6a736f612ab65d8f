package flm.b4a.epubreader;

import anywheresoftware.b4a.BA;

import nl.siegmann.epublib.domain.GuideReference;
import nl.siegmann.epublib.domain.Resource;

/**
 * A reference to one of the pages in the book's Guide.
 * 
 * @see nl.siegmann.epublib.domain.Guide
 */
@BA.ShortName("ePubGuideReference")
public class ePubGuideReference {
	/**
	 * Package-visible so ePubGuide can compare it by identity.
	 */
	final GuideReference reference;

	/**
	 * Wraps the given guide reference.
	 * 
	 * @param Ref The guide reference to wrap.
	 */
	public ePubGuideReference(GuideReference Ref) {
		reference = Ref;
	}

	/**
	 * The href in an URL-type encoded format.
	 * 
	 * @return The href in an URL-type encoded format.
	 */
	public String getCompleteHref() {
		return reference.getCompleteHref();
	}

	/**
	 * Returns the optional fragment Id in a URL-style encoded format.
	 * 
	 * @return The fragment Id, null if none.
	 */
	public String getFragmentId() {
		return reference.getFragmentId();
	}

	private ePubResource cachedResource = null;

	/**
	 * The resource to which this guide reference points.
	 * 
	 * @return The resource to which this guide reference points.
	 */
	public ePubResource getResource() {
		Resource res = reference.getResource();
		// A null resource returns null without touching the cached wrapper.
		if (null == res)
			return null;
		// Unlike the ePubBook getters, an existing wrapper is repointed rather than replaced.
		// Every wrapper this method returned earlier now refers to the new resource.
		if (cachedResource == null) {
			cachedResource = new ePubResource(res);
		} else if (cachedResource.resource != res) {
			cachedResource.resource = res;
		}
		return cachedResource;
	}

	/**
	 * The id of the resource to which this guide reference points.
	 * 
	 * @return The id of the resource to which this guide reference points.
	 */
	public String getResourceId() {
		return reference.getResourceId();
	}

	/**
	 * The title of the guide reference, for example "Text of Title page".
	 * 
	 * @return The title of the guide reference, for example "Text of Title page".
	 */
	public String getTitle() {
		return reference.getTitle();
	}

	/**
	 * The type of the guide reference, for example "cover", "toc" or "text".
	 * 
	 * @return The type of the guide reference.
	 */
	public String getType() {
		return reference.getType();
	}
}
