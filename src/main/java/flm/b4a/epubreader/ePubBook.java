package flm.b4a.epubreader;

import anywheresoftware.b4a.BA;

import nl.siegmann.epublib.domain.Book;
import nl.siegmann.epublib.domain.Guide;
import nl.siegmann.epublib.domain.Metadata;
import nl.siegmann.epublib.domain.Resource;
import nl.siegmann.epublib.domain.Spine;
import nl.siegmann.epublib.domain.TableOfContents;

/**
 * Represents the contents of an epub and maintains the table of contents, etc.
 */

@BA.ShortName("ePubBook")
public class ePubBook {
	/**
	 * Package-visible so ePubNavigator can build its Navigator from it.
	 */
	final Book book;

	/**
	 * Wraps the given book.
	 */
	public ePubBook(Book book) {
		this.book = book;
	}

	/**
	 * All resources of the book.
	 * This includes the html pages, stylesheets, images, etc, etc, etc.
	 * 
	 * @return All resources of the book as a List of ePubResource.
	 */
	public anywheresoftware.b4a.objects.collections.List getContents() {
		anywheresoftware.b4a.objects.collections.List list = new anywheresoftware.b4a.objects.collections.List();
		list.Initialize();
		// Null entries are skipped, so the list can be shorter than the book's contents. Each call
		// returns new wrappers.
		for (Resource res : book.getContents()) {
			if (null != res)
				list.Add(new ePubResource(res));
		}
		return list;
	}

	/**
	 * Each cached wrapper in this class is rebuilt only when the book returns a different object.
	 * While the cover stays the same, repeated calls return the same ePubResource.
	 */
	private ePubResource cachedCoverImage = null;

	/**
	 * The cover resource of the book, represented as a ePubResource.
	 * 
	 * @return The cover resource of the book, represented as a ePubResource.
	 */
	public ePubResource getCoverImage() {
		Resource res = book.getCoverImage();
		// A null cover returns null and leaves the cached wrapper as it was.
		if (null == res)
			return null;
		if (cachedCoverImage == null || cachedCoverImage.resource != res) {
			cachedCoverImage = new ePubResource(res);
		}
		return cachedCoverImage;
	}

	private ePubResource cachedCoverPage = null;

	/**
	 * The resource that represents the cover page of the book.
	 * 
	 * @return The resource that represents the cover page of the book.
	 */
	public ePubResource getCoverPage() {
		Resource res = book.getCoverPage();
		if (null == res)
			return null;
		if (cachedCoverPage == null || cachedCoverPage.resource != res) {
			cachedCoverPage = new ePubResource(res);
		}
		return cachedCoverPage;
	}

	private ePubGuide cachedGuide = null;

	/**
	 * The book's guide.
	 * 
	 * @return The book's guide.
	 */
	public ePubGuide getGuide() {
		Guide g = book.getGuide();
		if (null == g)
			return null;
		if (cachedGuide == null || cachedGuide.guide != g) {
			cachedGuide = new ePubGuide(g);
		}
		return cachedGuide;
	}

	private ePubMetadata cachedMetadata = null;

	/**
	 * Metadata for this book.
	 * 
	 * @return Metadata for this book.
	 */
	public ePubMetadata getMetadata() {
		Metadata m = book.getMetadata();
		if (null == m)
			return null;
		if (cachedMetadata == null || cachedMetadata.metadata != m) {
			cachedMetadata = new ePubMetadata(m);
		}
		return cachedMetadata;
	}

	private ePubResource cachedNcxResource = null;

	/**
	 * The resource containing the Table of Contents of this book.
	 * 
	 * @return The resource containing the Table of Contents of this book.
	 */
	public ePubResource getNcxResource() {
		Resource res = book.getNcxResource();
		if (null == res)
			return null;
		if (cachedNcxResource == null || cachedNcxResource.resource != res) {
			cachedNcxResource = new ePubResource(res);
		}
		return cachedNcxResource;
	}

	private ePubResource cachedOpfResource = null;

	/**
	 * The resource containing the Package Document metadata
	 * 
	 * @return The resource containing the Package Document metadata
	 */
	public ePubResource getOpfResource() {
		Resource res = book.getOpfResource();
		if (null == res)
			return null;
		if (cachedOpfResource == null || cachedOpfResource.resource != res) {
			cachedOpfResource = new ePubResource(res);
		}
		return cachedOpfResource;
	}

	/**
	 * A map with the resources of the book, keyed as in the book's resource map.
	 * 
	 * @return A map with the resources of the book, as ePubResource values.
	 */
	public anywheresoftware.b4a.objects.collections.Map getResourceMap() {
		// Values are wrapped anew on every call. Only the cached getters reuse wrappers.
		anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
		m.Initialize();
		java.util.Map<String, Resource> resourceMap = book.getResources().getResourceMap();
		for (String k : resourceMap.keySet()) {
			m.Put(k, new ePubResource(resourceMap.get(k)));
		}
		return m;
	}

	/**
	 * The number of resources in this book.
	 * 
	 * @return The number of resources in this book.
	 */
	public int getSize() {
		return book.getResources().size();
	}

	private ePubSpine cachedSpine = null;

	/**
	 * The spine of the book, this defines the ordering of the book.
	 * 
	 * @return The spine of the book, this defines the ordering of the book.
	 */
	public ePubSpine getSpine() {
		Spine s = book.getSpine();
		if (null == s)
			return null;
		if (cachedSpine == null || cachedSpine.spine != s) {
			cachedSpine = new ePubSpine(s);
		}
		return cachedSpine;
	}

	private ePubToC cachedToC = null;

	/**
	 * The table of contents of the book.
	 * 
	 * @return The table of contents of the book.
	 */
	public ePubToC getTableOfContents() {
		TableOfContents toc = book.getTableOfContents();
		if (null == toc)
			return null;
		if (cachedToC == null || cachedToC.tableOfContents != toc) {
			cachedToC = new ePubToC(toc);
		}
		return cachedToC;
	}

	/**
	 * The Title of the book.
	 * 
	 * @return The Title of the book.
	 */
	public String getTitle() {
		return book.getTitle();
	}

	/**
	 * Finds the resource in the complete list of resources that has the
	 * given ID.
	 * 
	 * @param Id the id string.
	 * @return The resource with the given ID, wrapped in a new ePubResource.
	 */
	public ePubResource FindResourceById(String Id) {
		// Always returns a new wrapper, never null, so a missing id cannot be found by testing the
		// result against null.
		return new ePubResource(book.getResources().getById(Id));
	}

	/**
	 * Returns the resource with the given href.
	 * 
	 * @param Href the href of a resource.
	 * @return The resource with the given href, wrapped in a new ePubResource.
	 */
	public ePubResource FindResourceByHref(String Href) {
		// As in FindResourceById, the result is never null.
		return new ePubResource(book.getResources().getByHref(Href));
	}

	/**
	 * Returns all resources that have the given media-type. A resource matches
	 * if the name of its media type equals the given name (ignoring case) or if
	 * the given name is one of the extensions of its media type.
	 * 
	 * @param mediaTypeName Either a mime type like "image/gif" or an extension
	 * like "gif"
	 * @return All resources that have the given media-type.
	 */
	public anywheresoftware.b4a.objects.collections.List FindResourcesByMediaType(String mediaTypeName) {
		anywheresoftware.b4a.objects.collections.List allResourcesByMediaType = new anywheresoftware.b4a.objects.collections.List();
		allResourcesByMediaType.Initialize();
		for (Resource resource : book.getResources().getAll()) {
			// Resources without a media type never match.
			if (null != resource.getMediaType()) {
				// The name is compared ignoring case, but the extension check is an exact match.
				// So "image/GIF" matches by name, while "GIF" matches only if that exact extension
				// is listed.
				if (resource.getMediaType().getName().equalsIgnoreCase(mediaTypeName)
						|| resource.getMediaType().getExtensions()
								.contains(mediaTypeName)) {
					allResourcesByMediaType.Add(new ePubResource(resource));
				}
			}
		}
		return allResourcesByMediaType;
	}

	/**
	 * Fixes the id of the given resource.
	 * 
	 * @param Resource The resource whose id needs to be fixed.
	 */
	public void FixResourceId(ePubResource Resource) {
		// Changes the underlying resource, so every wrapper around it sees the new id.
		book.getResources().fixResourceId(Resource.resource);
	}
}
