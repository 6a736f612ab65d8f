/*
 * Wraps one epublib table-of-contents entry for B4A, passing its title, href, fragment id and
 * resource id straight through, and turning its children into B4A Lists of new wrappers so callers
 * can walk the tree one level at a time.
 */
package flm.b4a.epubreader;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import nl.siegmann.epublib.domain.Resource;
import nl.siegmann.epublib.domain.TOCReference;

@BA.ShortName("ePubToCReference")
public class ePubToCReference {
	
	private TOCReference reference;
	private ePubResource resourceWrapper = null;
	
	public ePubToCReference(TOCReference Ref){
		reference = Ref;
	}
	
	public List getChildren(){
		List children = new List();
		children.Initialize();
		// Null children are skipped, and each call builds fresh wrappers.
		for(TOCReference child : reference.getChildren()){
			if (child != null){
				children.Add(new ePubToCReference(child));
			}
		}
		return children;
	}
	
	public String getCompleteHref(){
		return reference.getCompleteHref();
	}
	
	public String getFragmentId(){
		return reference.getFragmentId();
	}
	
	public ePubResource getResource(){
		Resource r = reference.getResource();
		if (r==null){
			return null;
		} else {
			// One cached wrapper is kept and repointed when the entry's resource object changes,
			// so repeated calls return the same instance.
			if (resourceWrapper==null){
				resourceWrapper = new ePubResource(r);
			} else if (resourceWrapper.resource != r){
				resourceWrapper.resource = r;
			}
			return resourceWrapper;
		}

	}

	public String getResourceId(){
		return reference.getResourceId();
	}
	
	public String getTitle(){
		return reference.getTitle();
	}
}
