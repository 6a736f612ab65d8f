package flm.b4a.epubreader;

import anywheresoftware.b4a.BA;

import javax.xml.namespace.QName;

import nl.siegmann.epublib.domain.Author;
import nl.siegmann.epublib.domain.Date;
import nl.siegmann.epublib.domain.Identifier;
import nl.siegmann.epublib.domain.Metadata;

/**
 * The metadata (titles, authors, etc) of a book
 */
@BA.ShortName("ePubMetadata")
public class ePubMetadata {
	/**
	 * Value for the Dates Map in case the date has no event otherwise assigned denoting the type of date.
	 */
	public static final int DATE_UNKNOWN = -1;
	/**
	 * The constant for the creation date referenced in the Dates Map.
	 */
	public static final int DATE_CREATION = Date.Event.CREATION.ordinal();
	/**
	 * The constant for the modification date referenced in the Dates Map.
	 */
	public static final int DATE_MODIFICATION = Date.Event.MODIFICATION.ordinal();
	/**
	 * The constant for the publication date referenced in the Dates Map.
	 */
	public static final int DATE_PUBLICATION = Date.Event.PUBLICATION.ordinal();

	/**
	 * Package-visible so ePubBook can compare it by identity before rebuilding its cached wrapper.
	 */
	final Metadata metadata;

	/**
	 * Wraps the given metadata.
	 */
	public ePubMetadata(Metadata Meta) {
		metadata = Meta;
	}

	/**
	 * The authors of the book, each as a "Lastname, Firstname" string.
	 * 
	 * @return A non-null List of Strings.
	 */
	public anywheresoftware.b4a.objects.collections.List getAuthors() {
		anywheresoftware.b4a.objects.collections.List authors = new anywheresoftware.b4a.objects.collections.List();
		authors.Initialize();
		// A null name part is concatenated as the text "null". For example, lastname "X" with no
		// firstname gives "X, null".
		for (Author a : metadata.getAuthors()) {
			if (null != a)
				authors.Add(a.getLastname() + ", " + a.getFirstname());
		}
		return authors;
	}

	/**
	 * The contributors to the book, each as a "Lastname, Firstname" string.
	 * 
	 * @return A non-null List of Strings.
	 */
	public anywheresoftware.b4a.objects.collections.List getContributors() {
		anywheresoftware.b4a.objects.collections.List contributors = new anywheresoftware.b4a.objects.collections.List();
		contributors.Initialize();
		// Same formatting and null handling as getAuthors.
		for (Author a : metadata.getContributors()) {
			if (null != a)
				contributors.Add(a.getLastname() + ", " + a.getFirstname());
		}
		return contributors;
	}

	/**
	 * The dates of the book, mapped to event constants.
	 * 
	 * @return The dates of the book, mapped to event constants.
	 */
	public anywheresoftware.b4a.objects.collections.Map getDates() {
		anywheresoftware.b4a.objects.collections.Map dates = new anywheresoftware.b4a.objects.collections.Map();
		dates.Initialize();
		// Keys are Date.Event ordinals, matching the DATE_ constants, or DATE_UNKNOWN (-1), which
		// no ordinal can equal. The constants therefore follow the declaration order of
		// Date.Event.
		for (Date d : metadata.getDates()) {
			// Dates with the same event share one key, so only the last one read is kept. Two
			// creation dates leave only the second.
			if (null != d) {
				if (d.getEvent() == null)
					dates.Put(DATE_UNKNOWN, d.getValue());
				else
					dates.Put(d.getEvent().ordinal(), d.getValue());
			}
		}
		return dates;
	}

	/**
	 * The non-empty descriptions of the book.
	 * 
	 * @return A List of Strings.
	 */
	public anywheresoftware.b4a.objects.collections.List getDescriptions() {
		anywheresoftware.b4a.objects.collections.List description = new anywheresoftware.b4a.objects.collections.List();
		description.Initialize();
		for (String d : metadata.getDescriptions()) {
			// Empty strings are dropped, so the list can be empty even when the book has
			// description entries. The same rule applies to publishers, rights, subjects, titles
			// and types.
			if (d.length() > 0)
				description.Add(d);
		}
		return description;
	}

	/**
	 * Denotes the first title tag, convenience method
	 * 
	 * @return The first title.
	 */
	public String getFirstTitle() {
		return metadata.getFirstTitle();
	}

	/**
	 * The first dc:format field, convenience method
	 * 
	 * @return The first format.
	 */
	public String getFormat() {
		return metadata.getFormat();
	}

	/**
	 * The identifiers of the book, their values mapped by scheme.
	 * 
	 * @return A Map of identifier schemes to identifier values.
	 */
	public anywheresoftware.b4a.objects.collections.Map getIdentifiers() {
		anywheresoftware.b4a.objects.collections.Map identifiers = new anywheresoftware.b4a.objects.collections.Map();
		identifiers.Initialize();
		// Keyed by scheme, so identifiers sharing a scheme overwrite each other and only the last
		// value stays.
		for (Identifier i : metadata.getIdentifiers()) {
			if (null != i) {
				identifiers.Put(i.getScheme(), i.getValue());
			}
		}
		return identifiers;
	}

	/**
	 * The first language field.
	 * 
	 * @return The first language field.
	 */
	public String getLanguage() {
		return metadata.getLanguage();
	}

	/**
	 * Finds the meta tag with the given name and if found returns its content tag, null otherwise
	 * 
	 * @param Name the non-null name of the meta tag in the OPF.
	 * @return the meta tag with the given name and if found returns its content tag, null otherwise
	 */
	public String FindMetaAttribute(String Name) {
		return metadata.getMetaAttribute(Name);
	}

	/**
	 * All non-DC metadata properties
	 * 
	 * @return All non-DC metadata properties
	 */
	public anywheresoftware.b4a.objects.collections.Map getOtherProperties() {
		anywheresoftware.b4a.objects.collections.Map props = new anywheresoftware.b4a.objects.collections.Map();

		props.Initialize();
		for (java.util.Map.Entry<QName, String> p : metadata.getOtherProperties()
				.entrySet()) {
			if (null != p) {
				// QName.toString gives "{namespace}localPart", or just the local part when the
				// namespace is empty, e.g. "{ns}name" or "name".
				props.Put(p.getKey().toString(), p.getValue());
			}
		}
		return props;
	}

	/**
	 * The non-empty publishers of the book.
	 * 
	 * @return A List of Strings.
	 */
	public anywheresoftware.b4a.objects.collections.List getPublishers() {
		anywheresoftware.b4a.objects.collections.List publishers = new anywheresoftware.b4a.objects.collections.List();
		publishers.Initialize();
		for (String p : metadata.getPublishers()) {
			if (p.length() > 0)
				publishers.Add(p);
		}
		return publishers;
	}

	/**
	 * The non-empty rights fields of the book.
	 * 
	 * @return A List of Strings.
	 */
	public anywheresoftware.b4a.objects.collections.List getRights() {
		anywheresoftware.b4a.objects.collections.List rights = new anywheresoftware.b4a.objects.collections.List();
		rights.Initialize();
		for (String r : metadata.getRights()) {
			if (r.length() > 0)
				rights.Add(r);
		}
		return rights;
	}

	/**
	 * Denotes the dc:subject tags
	 * 
	 * @return List with Strings, representing the dc:subject tags
	 */
	public anywheresoftware.b4a.objects.collections.List getSubjects() {
		anywheresoftware.b4a.objects.collections.List subjects = new anywheresoftware.b4a.objects.collections.List();
		subjects.Initialize();
		for (String s : metadata.getSubjects()) {
			if (s.length() > 0)
				subjects.Add(s);
		}
		return subjects;
	}

	/**
	 * All titles of the book
	 * 
	 * @return All titles of the book
	 */
	public anywheresoftware.b4a.objects.collections.List getTitles() {
		anywheresoftware.b4a.objects.collections.List titles = new anywheresoftware.b4a.objects.collections.List();
		titles.Initialize();
		for (String t : metadata.getTitles()) {
			if (t.length() > 0)
				titles.Add(t);
		}
		return titles;
	}

	/**
	 * All types of the book
	 * 
	 * @return All types of the book
	 */
	public anywheresoftware.b4a.objects.collections.List getTypes() {
		anywheresoftware.b4a.objects.collections.List types = new anywheresoftware.b4a.objects.collections.List();
		types.Initialize();
		for (String t : metadata.getTypes()) {
			if (t.length() > 0)
				types.Add(t);
		}
		return types;
	}

	/**
	 * Whether the metadata contains an identifier that was auto-generated.
	 * 
	 * @return Whether the metadata contains an identifier that was auto-generated.
	 */
	public boolean IsAutoGeneratedId() {
		return metadata.isAutoGeneratedId();
	}
}
