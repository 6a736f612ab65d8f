package flm.b4a.epubreader;

import anywheresoftware.b4a.BA;

import nl.siegmann.epublib.domain.Resource;
import nl.siegmann.epublib.domain.Spine;
import nl.siegmann.epublib.domain.SpineReference;

/**
 * The spine sections of the book.
 * 
 * The spine is,
 * together with the items in the Book, the actual contents of the book.
 * It defines the ordering of the sections.
 * If item x comes after item y in the spine then that means that section x should be displayed after section y.
 */
@BA.ShortName("ePubSpine")
public class ePubSpine {
	/**
	 * Package-visible so ePubBook can compare it by identity.
	 */
	final Spine spine;

	/**
	 * Wraps the given spine.
	 * 
	 * @param Sp the spine to wrap
	 */
	public ePubSpine(Spine Sp) {
		spine = Sp;
	}

	/**
	 * How many spine references there are in this Spine.
	 * 
	 * @return How many spine references there are in this Spine.
	 */
	public int getSize() {
		return spine.size();
	}

	/**
	 * The ordered list of Spine references
	 * 
	 * @return The ordered list of Spine references
	 */
	public anywheresoftware.b4a.objects.collections.List getReferences() {
		anywheresoftware.b4a.objects.collections.List refs = new anywheresoftware.b4a.objects.collections.List();
		refs.Initialize();
		for (SpineReference ref : spine.getSpineReferences()) {
			if (null != ref) {
				refs.Add(new ePubSpineReference(ref));
			}
		}
		return refs;
	}

	private ePubResource cachedResource = null;

	/**
	 * Gets the resource at the given index of the spine.
	 * 
	 * @param Index the index of the resource
	 * @return the found Resource or Null.
	 */
	public ePubResource Get(int Index) {
		Resource res = spine.getResource(Index);
		// An index with no resource returns null and leaves the cached wrapper unchanged.
		if (null == res)
			return null;
		// Replaced rather than repointed, so after a = Get(0) and b = Get(1), a still refers to
		// index 0.
		if (cachedResource == null || cachedResource.resource != res) {
			cachedResource = new ePubResource(res);
		}
		return cachedResource;
	}

	/**
	 * Gets the index of the given resource in the spine.
	 * 
	 * @param Resource the resource to find the index of.
	 * @return the index of the given Resource in the spine.
	 */
	public int GetIndex(ePubResource Resource) {
		return spine.getResourceIndex(Resource.resource);
	}

	private ePubResource cachedTocResource = null;

	/**
	 * Gets the resource for the table of contents
	 * 
	 * @return the resource for the table of contents
	 */
	public ePubResource getToCResource() {
		Resource res = spine.getTocResource();
		if (null == res)
			return null;
		// Replaced rather than repointed, as in Get, so an earlier result keeps its resource.
		if (cachedTocResource == null || cachedTocResource.resource != res) {
			cachedTocResource = new ePubResource(res);
		}
		return cachedTocResource;
	}
}
