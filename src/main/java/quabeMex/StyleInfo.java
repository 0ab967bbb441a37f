/*
 * A plain holder for one style's flags. Its has fields record which text properties the style set
 * explicitly, and the merging constructor uses them to combine a span style with its paragraph
 * style.
 */
package quabeMex;

public class StyleInfo {
    public String name = "";
    public boolean bold = false;
    public boolean italic = false;
    public boolean souligne = false;
    public boolean centered = false;
    public boolean barre = false;
    
   public boolean hasBold = false;
   public boolean hasItalic = false;
   public boolean hasSouligne = false;
   public boolean hasBarre = false;
   public boolean hasCentered = false;

    public StyleInfo(String name) {
        this.name = name;
    }
    
    /**
     * Each text property comes from the span when the span set it, and otherwise from the
     * paragraph. For example, a span with font-weight normal inside a bold paragraph gives bold
     * false. Centering always comes from the paragraph, and name stays empty.
     */
    public StyleInfo(StyleInfo spanStyle,StyleInfo paragraphStyle) {
    	if(spanStyle.hasBold) {
    		this.bold = spanStyle.bold;
    	}else {
    		this.bold = paragraphStyle.bold;
    	}
    	
    	
    	this.italic = spanStyle.hasItalic? spanStyle.italic:paragraphStyle.italic;

    	this.souligne = spanStyle.hasSouligne? spanStyle.souligne:paragraphStyle.souligne;
    	this.barre = spanStyle.hasBarre? spanStyle.barre:paragraphStyle.barre;
    	
    	this.centered = paragraphStyle.centered;

    }

    @Override
    public String toString() {
        return String.format("Style: %s | Bold: %s | Italic: %s | Souligne: %s | Centered: %s | Barre: %s",
                             name, bold, italic, souligne, centered, barre);
    }
}
