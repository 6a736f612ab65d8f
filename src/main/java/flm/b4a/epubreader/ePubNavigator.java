package flm.b4a.epubreader;

import anywheresoftware.b4a.BA;

import nl.siegmann.epublib.browsersupport.NavigationEvent;
import nl.siegmann.epublib.browsersupport.NavigationEventListener;
import nl.siegmann.epublib.browsersupport.Navigator;
import nl.siegmann.epublib.domain.Resource;

/**
 * A helper class for browsing through the Book
 */
@BA.ShortName("ePubNavigator")
public class ePubNavigator {
	/**
	 * Both stay null until Initialize. Every method except IsInitialized and getBook dereferences
	 * navigator and fails before then.
	 */
	private Navigator navigator = null;
	private ePubBook book = null;

	public ePubNavigator() {
	}

	/**
	 * Creates a navigator for the given book.
	 * 
	 * @param Book        The book to go through.
	 * @param EventPrefix The prefix of the AfterJump events. If a blank string, do not generate this event.
	 */
	public void Initialize(final BA ba, ePubBook Book, String EventPrefix) {
		// Calling Initialize again builds a new Navigator. A listener added to the previous one
		// stays on it.
		navigator = new Navigator(Book.book);
		book = Book;
		if (EventPrefix.length() > 0) {
			// The prefix is lower-cased with BA.cul, e.g. prefix "Nav" gives "nav_afterjump".
			final String eventName = EventPrefix.toLowerCase(BA.cul) + "_afterjump";
			NavigationEventListener listener = new NavigationEventListener() {
				public void navigationPerformed(NavigationEvent Event) {
					// Each jump produces a new NavigEvent with new resource wrappers.
					ba.raiseEvent2(this, true, eventName, true,
							new ePubNavigator.NavigEvent(Event));
				}
			};
			navigator.addNavigationEventListener(listener);
		}
	}

	/**
	 * Tells if this navigator is associated with a book.
	 * 
	 * @return True if this navigator is associated with a book.
	 */
	public boolean IsInitialized() {
		return (null != navigator && null != book);
	}

	/**
	 * The book this navigator wraps.
	 * 
	 * @return The book this navigator wraps.
	 */
	public ePubBook getBook() {
		return book;
	}

	/**
	 * The id of the fragment in the current resource that the user is currently in, null if there is no current fragmentId.
	 * 
	 * @return The id of the fragment in the current resource that the user is currently in, null if there is no current fragmentId.
	 */
	public String getCurrentFragmentId() {
		return navigator.getCurrentFragmentId();
	}

	/**
	 * The current position in the spine of the book.
	 * 
	 * @return The current position in the spine of the book.
	 */
	public int getCurrentSpinePos() {
		return navigator.getCurrentSpinePos();
	}

	private ePubResource cachedCurrentResource = null;

	/**
	 * The current book-section
	 * 
	 * @return The current book-section
	 */
	public ePubResource getCurrentResource() {
		Resource res = navigator.getCurrentResource();
		if (null == res)
			return null;
		// The cached wrapper is replaced, not repointed. A resource returned before a jump keeps
		// the section it was returned for.
		if (cachedCurrentResource == null || cachedCurrentResource.resource != res) {
			cachedCurrentResource = new ePubResource(res);
		}
		return cachedCurrentResource;
	}

	/**
	 * Goes to the first section of the book's spine.
	 * 
	 * @return The current spine position
	 */
	public int GoToFirstSpineSection() {
		// This wrapper, not the wrapped Navigator, is passed as the source of the jump.
		return navigator.gotoFirstSpineSection(this);
	}

	/**
	 * Goes to the last section of the book's spine.
	 * 
	 * @return The current spine position
	 */
	public int GoToLastSpineSection() {
		return navigator.gotoLastSpineSection(this);
	}

	/**
	 * Goes to the previous section of the book's spine.
	 * If the current section is the first section, it remains in the current section.
	 * 
	 * @return The current spine position
	 */
	public int GoToPreviousSpineSection() {
		return navigator.gotoPreviousSpineSection(this);
	}

	/**
	 * Goes to the next section of the book's spine.
	 * If the current section is the last section, it remains in the current section.
	 * 
	 * @return The current spine position
	 */
	public int GoToNextSpineSection() {
		return navigator.gotoNextSpineSection(this);
	}

	/**
	 * Goes to the given section of the book's spine.
	 * 
	 * @param Position the position to jump to
	 * @return The current spine position
	 */
	public int GoToSpineSection(int Position) {
		return navigator.gotoSpineSection(Position, this);
	}

	/**
	 * Goes to the first section in the book that has the given href.
	 * 
	 * @param Href A decoded href.
	 * @return The position in the book's spine of the section with the given href.
	 */
	public int GoToResHref(String Href) {
		return navigator.gotoResource(Href, this);
	}

	/**
	 * Goes to the first section in the book that has the given resourceId.
	 * 
	 * @param Id A decoded id.
	 * @return The position in the book's spine of the resource with the given id.
	 */
	public int GoToResId(String Id) {
		return navigator.gotoResourceId(Id, this);
	}

	/**
	 * Goes to the given Resource.
	 * 
	 * @param Resource the Resource to go to.
	 * @return The position in the book's spine of the resource.
	 */
	public int GoToResource(ePubResource Resource) {
		return navigator.gotoResource(Resource.resource, this);
	}

	/**
	 * Whether there is a previous section in the spine.
	 * 
	 * @return Whether there is a previous section in the spine.
	 */
	public boolean HasPreviousSpineSection() {
		return navigator.hasPreviousSpineSection();
	}

	/**
	 * Whether there is a next section in the spine.
	 * 
	 * @return Whether there is a next section in the spine.
	 */
	public boolean HasNextSpineSection() {
		return navigator.hasNextSpineSection();
	}

	/**
	 * Small wrapper around nl.siegmann.epublib.browsersupport.NavigationEvent.
	 */
	@BA.ShortName("ePubNavigationEvent")
	public static class NavigEvent {
		public String CurrentFragmentId;
		public String OldFragmentId;
		public ePubResource CurrentResource;
		public ePubResource OldResource;
		public int CurrentSpinePos;
		public int OldSpinePos;
		public boolean IsFragmentChanged;
		public boolean IsResourceChanged;
		public boolean IsSpinePosChanged;

		public NavigEvent(NavigationEvent Event) {
			CurrentFragmentId = Event.getCurrentFragmentId();
			OldFragmentId = Event.getOldFragmentId();
			// Both resource fields are always non-null wrappers, even when the event has no
			// resource. Test IsResourceChanged rather than comparing with null.
			CurrentResource = new ePubResource(Event.getCurrentResource());
			OldResource = new ePubResource(Event.getOldResource());
			CurrentSpinePos = Event.getCurrentSpinePos();
			OldSpinePos = Event.getOldSpinePos();
			IsFragmentChanged = Event.isFragmentChanged();
			IsResourceChanged = Event.isResourceChanged();
			IsSpinePosChanged = Event.isSpinePosChanged();
		}
	}
}
