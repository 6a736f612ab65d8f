package flm.b4a.epubreader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import nl.siegmann.epublib.domain.MediaType;
import nl.siegmann.epublib.domain.Resource;

/**
 * Represents a resource in a book.
 * 
 * A resource can be something like a html file, stylesheet, image, etc.
 */
@BA.ShortName("ePubResource")
public class ePubResource {
	/**
	 * Keys of the Map returned by getMediaType.
	 */
	public static final byte MEDIATYPE_DEFAULT_EXTENSION = 0;
	public static final byte MEDIATYPE_EXTENSIONS = 1;
	public static final byte MEDIATYPE_NAME = 2;

	/**
	 * Not final: ePubGuideReference, ePubSpineReference and ePubToCReference repoint their cached
	 * wrappers by assigning this field.
	 */
	Resource resource;

	/**
	 * Wraps the given resource.
	 * 
	 * @param Resource The resource to wrap.
	 */
	public ePubResource(Resource Resource) {
		resource = Resource;
	}

	/**
	 * Decodes the data of the resource as a bitmap.
	 * 
	 * @return A bitmap of the resource if it is one, null otherwise.
	 */
	public Bitmap getBitmap() throws IOException {
		long size = resource.getSize();
		// The length is getSize cast to int. BitmapFactory returns null when the data is not a
		// decodable image.
		return BitmapFactory.decodeByteArray(resource.getData(), 0, (int) size);
	}

	/**
	 * The data of this Resource.
	 * 
	 * @return The data of this Resource.
	 */
	public byte[] getData() throws IOException {
		return resource.getData();
	}

	/**
	 * The contents of this resource, converted to a string.
	 * 
	 * @return The contents of this resource, converted to a string.
	 */
	public String getText() throws UnsupportedEncodingException, IOException {
		long size = resource.getSize();
		// Decoded with the resource's input encoding. An unknown encoding name raises
		// UnsupportedEncodingException.
		return new String(resource.getData(), 0, (int) size,
				resource.getInputEncoding());
	}

	/**
	 * The href of the Resource.
	 * 
	 * @return The href of the Resource.
	 */
	public String getHref() {
		return resource.getHref();
	}

	/**
	 * The id of the Resource.
	 * 
	 * @return The id of the Resource.
	 */
	public String getId() {
		return resource.getId();
	}

	/**
	 * The entry's input encoding.
	 * 
	 * @return The entry's input encoding.
	 */
	public String getInputEncoding() {
		return resource.getInputEncoding();
	}

	/**
	 * An inputStream for reading the contents of the resource.
	 * 
	 * @see #getSize()
	 * 
	 * @return An inputStream for reading the contents of the resource.
	 */
	public InputStream getInputStream() throws IOException {
		return resource.getInputStream();
	}

	/**
	 * The media type of the resource.
	 * 
	 * @return A Map with the default extension, the extensions and the name of
	 * the media type, keyed by the MEDIATYPE_ constants. Empty if the resource
	 * has no media type.
	 */
	public Map getMediaType() {
		Map map = new Map();
		map.Initialize();
		MediaType mt = resource.getMediaType();
		if (null != mt) {
			map.Put(MEDIATYPE_DEFAULT_EXTENSION, mt.getDefaultExtension());
			// The extensions are stored as the collection the media type returns, not as a B4A
			// List.
			map.Put(MEDIATYPE_EXTENSIONS, mt.getExtensions());
			map.Put(MEDIATYPE_NAME, mt.getName());
		}
		return map;
	}

	/**
	 * The size of this resource's contents.
	 * 
	 * @return The size of this resource's contents.
	 */
	public long getSize() {
		return resource.getSize();
	}

	/**
	 * The title of the Resource.
	 * 
	 * @return The title of the Resource.
	 */
	public String getTitle() {
		return resource.getTitle();
	}

	/**
	 * Closes the resource.
	 */
	public void Close() {
		resource.close();
	}
}
