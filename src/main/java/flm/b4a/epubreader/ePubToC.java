package flm.b4a.epubreader;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import nl.siegmann.epublib.domain.Resource;
import nl.siegmann.epublib.domain.TOCReference;
import nl.siegmann.epublib.domain.TableOfContents;

@BA.ShortName("ePubTableOfContents")
public class ePubToC {
	final TableOfContents tableOfContents;

	public ePubToC(TableOfContents ToC){
		tableOfContents = ToC;
	}
	
	/**
	 * Returns the depth of this table of contents.
	 * Is calculated every time you call it so if this is expensive you may want to cache the result.
	 */
	public int getDepth(){
		return tableOfContents.calculateDepth();
	}
	
	public List getAllUniqueResources(){
		java.util.List<Resource> res = tableOfContents.getAllUniqueResources();
		
		List result = new List();
		result.Initialize();
		
		for (Resource r : res){
			if (r != null){
				result.Add(new ePubResource(r));
			}
		}
		return result;
	}
	
	public List getReferenceTree(){
		List tocRefs = new List();
		tocRefs.Initialize();
		for (TOCReference tocRef : tableOfContents.getTocReferences()){
			if (tocRef!=null){
				tocRefs.Add(new ePubToCReference(tocRef));
			}
		}
		return tocRefs;
	}
	
	public int getSize(){
		return tableOfContents.size();
	}

}
