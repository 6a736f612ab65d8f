package flm.b4a.epubreader;

import anywheresoftware.b4a.BA;

import nl.siegmann.epublib.domain.Resource;
import nl.siegmann.epublib.domain.SpineReference;

/**
 * A reference to a section in the spine
 */
@BA.ShortName("ePubSpineReference")
public class ePubSpineReference {
	/**
	 * Private, so no other class compares it by identity.
	 */
	private SpineReference spineReference;

	/**
	 * Wraps the given spine reference.
	 * 
	 * @param Ref the spine reference to wrap
	 */
	public ePubSpineReference(SpineReference Ref) {
		spineReference = Ref;
	}

	/**
	 * Whether the section is 'linear' according to the epub spec.
	 * 
	 * If a section is 'linear' it is part of the main sequence of sections of the book, otherwise it is a 'side' section like, for example, a footnote page.
	 * 
	 * @return Whether the section is 'linear' according to the epub spec.
	 */
	public boolean getLinear() {
		return spineReference.isLinear();
	}

	private ePubResource cachedResource = null;

	/**
	 * The Resource the spine item points to.
	 * 
	 * @see nl.siegmann.epublib.domain.SpineReference#getResource()
	 * 
	 * @return The Resource the spine item points to.
	 */
	public ePubResource getResource() {
		Resource res = spineReference.getResource();
		if (null == res)
			return null;
		// Repointed rather than replaced. Every wrapper returned earlier follows the resource the
		// reference currently gives.
		if (cachedResource == null) {
			cachedResource = new ePubResource(res);
		} else if (cachedResource.resource != res) {
			cachedResource.resource = res;
		}
		return cachedResource;
	}

	/**
	 * The id of the resource to which this spine item points.
	 * 
	 * @see nl.siegmann.epublib.domain.SpineReference#getResourceId()
	 * 
	 * @return The id of the resource to which this spine item points.
	 */
	public String getResourceId() {
		return spineReference.getResourceId();
	}
}
