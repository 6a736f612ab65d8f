package flm.b4a.epubreader;

import anywheresoftware.b4a.BA;

import nl.siegmann.epublib.domain.Guide;
import nl.siegmann.epublib.domain.GuideReference;
import nl.siegmann.epublib.domain.Resource;

/**
 * The guide is a selection of special pages of the book, pointing to special kinds of pages like a colophon, glossary, etc.
 */
@BA.ShortName("ePubGuide")
public class ePubGuide {
	/**
	 * Package-visible so ePubBook can compare it by identity before rebuilding its cached wrapper.
	 */
	final Guide guide;

	/**
	 * Wraps the given guide.
	 */
	public ePubGuide(Guide guide) {
		this.guide = guide;
	}

	/**
	 * Gets the references inside the guide.
	 * 
	 * @return the references inside the guide.
	 */
	public anywheresoftware.b4a.objects.collections.List getReferences() {
		anywheresoftware.b4a.objects.collections.List refs = new anywheresoftware.b4a.objects.collections.List();
		refs.Initialize();
		// Null references are skipped, and each call returns new ePubGuideReference wrappers.
		for (GuideReference ref : guide.getReferences()) {
			if (null != ref)
				refs.Add(new ePubGuideReference(ref));
		}
		return refs;
	}

	private ePubResource cachedCoverPage = null;

	/**
	 * The resource with as type 'cover'.
	 * 
	 * @return The resource with as type 'cover'.
	 */
	public ePubResource getCoverPage() {
		Resource res = guide.getCoverPage();
		if (null == res)
			return null;
		// The wrapper is replaced, not changed, when the guide returns another resource. A
		// previously returned wrapper keeps its old resource.
		if (cachedCoverPage == null || cachedCoverPage.resource != res) {
			cachedCoverPage = new ePubResource(res);
		}

		return cachedCoverPage;
	}

	private ePubGuideReference cachedCoverReference = null;

	/**
	 * The cover reference of the guide, cached the same way as getCoverPage.
	 */
	public ePubGuideReference getCoverReference() {
		GuideReference ref = guide.getCoverReference();
		if (null == ref)
			return null;
		if (cachedCoverReference == null || cachedCoverReference.reference != ref) {
			cachedCoverReference = new ePubGuideReference(ref);
		}
		return cachedCoverReference;
	}

	/**
	 * Returns all references that have the given type.
	 * 
	 * @param RefTypeName the type of reference to look for
	 * @return all references that have the given type.
	 */
	public anywheresoftware.b4a.objects.collections.List FindReferencesByType(String RefTypeName) {
		anywheresoftware.b4a.objects.collections.List refs = new anywheresoftware.b4a.objects.collections.List();
		refs.Initialize();
		// The type is passed to the guide as is. Null entries are skipped and new wrappers are
		// built on every call.
		for (GuideReference ref : guide.getGuideReferencesByType(RefTypeName)) {
			if (null != ref)
				refs.Add(new ePubGuideReference(ref));
		}
		return refs;
	}
}
