/*
 * Reads the paragraph and text styles of an ODF XML DOM into a map keyed by style name. For each
 * style it records bold, italic, underline, strike-through and centering. The constructor does all
 * the parsing, and getStyleInfo then only looks names up, returning null for a name it never
 * stored.
 */
package quabeMex;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class StyleExtractor {
	
	private final Map<String, StyleInfo> styles = new HashMap<>();

	public StyleExtractor(Document doc) throws Exception {
		doc.getDocumentElement().normalize();
		// The namespace wildcard matches every element whose local name is style. Attributes are
		// then read by qualified name, so they match only when the document uses the style and fo
		// prefixes.
		NodeList styleNodes = doc.getElementsByTagNameNS("*", "style");

		for (int i = 0; i < styleNodes.getLength(); i++) {
			Element styleElem = (Element) styleNodes.item(i);
			if (!"paragraph".equals(styleElem.getAttribute("style:family"))
					&& !"text".equals(styleElem.getAttribute("style:family")))
				continue;

			// A later style element with the same name replaces the earlier entry at the put
			// below.
			String styleName = styleElem.getAttribute("style:name");
			StyleInfo info = new StyleInfo(styleName);

			NodeList children = styleElem.getChildNodes();
			for (int j = 0; j < children.getLength(); j++) {
				Node node = children.item(j);
				// Ignorer les noeuds texte (espaces, retours à la ligne)
				if (!(node instanceof Element))
					continue;

				Element elem = (Element) node;
				String tagName = elem.getLocalName();
				if ("text-properties".equals(tagName)) {

					// Each helper marks the matching has flag whenever the attribute is present,
					// even when its value turns the property off.
					info.bold = isBold(elem, info);
					info.italic = isItalic(elem, info);
					info.souligne = isSouligne(elem, info);

					info.barre = isBarre(elem, info);
				}

				if ("paragraph-properties".equals(tagName)) {
					info.centered = isCentered(elem);

				}

			}
			styles.put(styleName, info);
		}
	}

	/**
	 * getAttribute returns an empty string for a missing attribute, which counts as not set. Only
	 * the word bold counts as bold, so normal or 700 give false while hasBold is still set.
	 */
	private boolean isBold(Element elem, StyleInfo info) {
		String fw = elem.getAttribute("fo:font-weight");
		if (!fw.isEmpty()) {
			info.hasBold = true;
			return "bold".equalsIgnoreCase(fw);
		}
		return false;
	}

	private boolean isItalic(Element elem, StyleInfo info) {
		String fs = elem.getAttribute("fo:font-style");
		if (!fs.isEmpty()) {
			info.hasItalic = true;
			return "italic".equalsIgnoreCase(fs);
		}
		return false;
	}

	private boolean isSouligne(Element elem, StyleInfo info) {
		String val = elem.getAttribute("style:text-underline-style");
		if (!val.isEmpty()) {
			info.hasSouligne = true;
			return !"none".equalsIgnoreCase(val);
		}
		return false;
	}

	private boolean isBarre(Element elem, StyleInfo info) {
		String barre = elem.getAttribute("style:text-line-through-style");

		if (!barre.isEmpty()) {
			info.hasBarre = true;
			return !"none".equalsIgnoreCase(barre);
		}
		return false;
	}

	/**
	 * Unlike the text properties, centering sets no has flag.
	 */
	private boolean isCentered(Element elem) {
		String align = elem.getAttribute("fo:text-align");
		return "center".equalsIgnoreCase(align);
	}

	public StyleInfo getStyleInfo(String name) {
		return styles.get(name);
	}

	public void printAllStyles() {
		styles.values().stream().sorted(Comparator.comparing(s -> s.name)).forEach(System.out::println);
	}
}
