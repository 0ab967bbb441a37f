/*
 * Builds the text of four CSS stylesheets for the generated blog and hands each one to a Fichier.
 * Four private static builders each return a new StringBuilder holding one sheet: shared rules,
 * main-content rules, header rules and footer rules. Each sheet pairs light styles with
 * body.mode-sombre dark-mode overrides. The constructor reads the output folder from a Parametre,
 * calls each builder once, and wraps each result in a Fichier with a base name, the css extension,
 * Langue.Français and the ServiceReferentielBlog it was given. ecrireCss then calls ecrireFichier
 * on the four objects in the order shared, main, header, footer.
 */
package zaltaVik;

import zaltaVik.fichier.Fichier;

import java.nio.file.Path;

import main.Parametre;

import referentiel.ServiceReferentielBlog;

import traduction.Langue;

/**
 * The fields are assigned only in the constructor, so every ecrireCss call works on the same four
 * Fichier objects. Their content is the text the static builders produced when the instance was
 * created.
 */
public class ReferentielCSS {

    /**
     * Holds one Fichier per generated sheet, all set by the constructor. ecrireCss is the only
     * shown reader of these fields, and it runs after construction has assigned all four.
     */
    private Fichier CommunCss, mainCss, headerCss, footerCss;

    /**
     * Builds the shared sheet: a light page background, dark-mode overrides for links, download
     * links, .espace boxes and .contact links, two show/hide helper classes, and the language
     * dropdown with its light and dark variants. Each call allocates a new StringBuilder, so calls
     * never share a buffer, and the caller receives a mutable buffer rather than a String.
     */
    private static StringBuilder getContenuCommunCss() {

        StringBuilder sb = new StringBuilder();
        // Every generated line ends with System.lineSeparator, so the output uses the line
        // separator of the system running the generator. CSS treats any line break as whitespace,
        // so only the file's bytes change with the system, never the styling.
        String newline = System.lineSeparator();

        // #fdf6e3 is the page background outside dark mode. The later body.mode-sombre rule has
        // specificity 0,1,1 against 0,0,1 here, so it replaces this background whenever body
        // carries that class.
        sb.append("body{").append(newline);
        sb.append("    background:#fdf6e3;").append(newline);
        // These appends add only whitespace lines inside the body block. CSS ignores them, so
        // removing them changes the output text but not any style.
        sb.append("   ").append(newline);
        sb.append(" ").append(newline);

    
        sb.append(" ").append(newline);

        sb.append("}").append(newline);
        sb.append(newline);

        sb.append("/*").append(newline);
        sb.append("============================================================").append(newline);
        sb.append("        modesombre").append(newline);
        sb.append("============================================================").append(newline);
        sb.append("*/").append(newline);
        // Dark mode works purely by class: each rule in this section starts with body.mode-sombre.
        // Adding that class to body switches these colours on, and removing it lets the light
        // rules above apply again, with no other change to the page.
        sb.append("body.mode-sombre {").append(newline);
        sb.append("  background-color: #121212;").append(newline);
        sb.append("  color: #f0f0f0;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        // body.mode-sombre a (0,1,2) reaches every link on the page. More specific rules still win
        // for their own elements; for example, body.mode-sombre .contact a scores 0,2,2 and gives
        // contact links #d1d5db instead of #93c5fd.
        sb.append("body.mode-sombre a {").append(newline);
        sb.append("  color: #93c5fd;").append(newline);
        sb.append("}").append(newline);

        // The normal and hover states of .telecharger links share one rule. As a result, within
        // this sheet, hovering a download link in dark mode changes neither its background nor its
        // colour.
        sb.append("body.mode-sombre .telecharger a,").append(newline);
        sb.append("body.mode-sombre .telecharger a:hover {").append(newline);
        sb.append("  background-color: #1f1f1f;").append(newline);
        sb.append("  color: #93c5fd;").append(newline);
        sb.append("}").append(newline);

        sb.append("body.mode-sombre .telecharger a img {").append(newline);
        sb.append("  background-color: #2d2d2d;").append(newline);
        sb.append("}").append(newline);

        // In dark mode, .espace boxes get a dark background, a grey border colour and light text.
        // Only border-color is set here, so a visible border depends on a border width and style
        // coming from elsewhere.
        sb.append("body.mode-sombre .espace {").append(newline);
        sb.append("  background-color: #2c2c2c;").append(newline);
        sb.append("  border-color: #555;").append(newline);
        sb.append("  color: #f0f0f0;").append(newline);
        sb.append("}").append(newline);

        // The two controle-taille classes act as show/hide switches. The footer sheet repeats the
        // hidden class and adds an !important variant for #controleTaille, because an ID rule
        // there sets display:flex and would otherwise beat a single class.
        sb.append(".controle-taille-cache {").append(newline);
        sb.append("  display: none;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        // This class shows an element as a block only when no more specific rule sets display.
        // Against #controleTaille's display:flex (1,0,0), this class (0,1,0) loses, so on that
        // panel the flex layout stays in force.
        sb.append(".controle-taille-visible {").append(newline);
        sb.append("  display: block;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        // At 0,2,2 this beats the page-wide body.mode-sombre a (0,1,2). Contact links therefore
        // take the neutral grey #d1d5db in dark mode rather than the light blue used for other
        // links.
        sb.append("body.mode-sombre .contact a {").append(newline);
        sb.append("  color: #d1d5db;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        sb.append(newline);
        sb.append("/* ============================================================").append(newline);
        sb.append("        Sélecteur de langue amélioré avec styles mode clair/sombre").append(newline);
        sb.append("============================================================ */").append(newline).append(newline);

        // The selector root is position:relative, so the absolutely positioned .lang-list below is
        // placed against it. left:0 aligns the list's left edge with the selector, and
        // min-width:100% makes the list at least as wide as the selector.
        sb.append(".lang-selector {").append(newline);
        sb.append("    position: relative;").append(newline);
        sb.append("    display: inline-block;").append(newline);
        sb.append("    cursor: pointer;").append(newline);
        sb.append("    user-select: none;").append(newline);
        sb.append("    font-family: inherit;").append(newline);
        sb.append("}").append(newline).append(newline);

        sb.append("/* Le bouton affichant la langue sélectionnée, calqué sur .lang-button */").append(newline);
        // The button uses em sizing, so it scales with the surrounding text: inside 16px text,
        // 1.3em gives 20.8px, and inside 20px text it gives 26px. min-width 100px keeps short
        // language labels from producing a narrow button.
        sb.append(".lang-selected {").append(newline);
        sb.append("    font-size: 1.3em;").append(newline);
        sb.append("    padding: 8px 16px;").append(newline);
        sb.append("    border-radius: 8px;").append(newline);
        sb.append("    background-color: #0080ff;").append(newline);
        sb.append("    color: white;").append(newline);
        sb.append("    border: none;").append(newline);
        sb.append("    font-weight: 500;").append(newline);
        sb.append("    cursor: pointer;").append(newline);
        sb.append("    transition: background-color 0.3s ease, transform 0.2s ease, box-shadow 0.3s ease;")
                .append(newline);
        sb.append("    display: inline-block;").append(newline);
        sb.append("    user-select: none;").append(newline);
        sb.append("    min-width: 100px;").append(newline);
        sb.append("    text-align: center;").append(newline);
        sb.append("}").append(newline).append(newline);

        sb.append("/* Hover clair */").append(newline);
        // Hover darkens the blue and lifts the button by 2px. The transition list on
        // .lang-selected animates the background over 0.3s, the lift over 0.2s and the shadow over
        // 0.3s, so the three effects do not finish together.
        sb.append(".lang-selected:hover {").append(newline);
        sb.append("    background-color: #005999;").append(newline);
        sb.append("    transform: translateY(-2px);").append(newline);
        sb.append("    box-shadow: 0 3px 6px rgba(0, 0, 0, 0.2);").append(newline);
        sb.append("}").append(newline).append(newline);

        sb.append("/* Mode sombre pour bouton */").append(newline);
        // This rule scores 0,2,1 against 0,1,0 for .lang-selected, so the grey background and
        // border replace the blue ones in dark mode. Going from border:none to a 1px border adds
        // 2px to the button's total width and height.
        sb.append("body.mode-sombre .lang-selected {").append(newline);
        sb.append("    background-color: #444;").append(newline);
        sb.append("    color: #eee;").append(newline);
        sb.append("    border: 1px solid #555;").append(newline);
        sb.append("}").append(newline).append(newline);

        // body.mode-sombre .lang-selected (0,2,1) outranks the light hover rule
        // .lang-selected:hover (0,2,0). Without this rule (0,3,1), hovering in dark mode would
        // keep the grey background. translateY(-2px) still comes from the light hover rule, since
        // neither dark rule sets transform.
        sb.append("body.mode-sombre .lang-selected:hover {").append(newline);
        sb.append("    background-color: #666;").append(newline);
        sb.append("    color: white;").append(newline);
        sb.append("    box-shadow: 0 3px 6px rgba(147, 197, 253, 0.4);").append(newline);
        sb.append("}").append(newline).append(newline);

        sb.append("/* Liste déroulante */").append(newline);
        // The list starts hidden with display:none and opens only through the details[open] rule.
        // z-index 10 keeps the open list above neighbouring positioned content, and
        // width:max-content lets it widen to fit its longest entry.
        sb.append(".lang-list {").append(newline);
        sb.append("    margin: 0;").append(newline);
        sb.append("    padding: 0.3em 0;").append(newline);
        sb.append("    list-style: none;").append(newline);
        sb.append("    border-radius: 8px;").append(newline);
        sb.append("    background: white;").append(newline);
        sb.append("    position: absolute;").append(newline);
        sb.append("    z-index: 10;").append(newline);
        sb.append("    width: max-content;").append(newline);
        sb.append("    box-shadow: 0 3px 8px rgba(0, 0, 0, 0.15);").append(newline);
        sb.append("    border: 1px solid #0080ff;").append(newline);
        sb.append("    display: none;").append(newline);
        sb.append("    min-width: 100%;").append(newline);
        sb.append("    left: 0;").append(newline);
        sb.append("}").append(newline).append(newline);

        sb.append("/* Affichage quand le détail est ouvert */").append(newline);
        // The child combinator shows the list only when it is a direct child of an open details
        // element; a list nested deeper stays hidden. The attribute selector counts as a class, so
        // this rule scores 0,2,1 and its display:block beats the display:none of .lang-list
        // (0,1,0).
        sb.append("details[open] > .lang-list {").append(newline);
        sb.append("    display: block;").append(newline);
        sb.append("}").append(newline).append(newline);

        sb.append("/* Mode sombre pour liste */").append(newline);
        // Only colours, border and shadow change in dark mode. display is untouched, so opening
        // and closing the list still depends only on details[open].
        sb.append("body.mode-sombre .lang-list {").append(newline);
        sb.append("    background-color: #333;").append(newline);
        sb.append("    border-color: #666;").append(newline);
        sb.append("    box-shadow: 0 3px 8px rgba(147, 197, 253, 0.3);").append(newline);
        sb.append("    color: #eee;").append(newline);
        sb.append("}").append(newline).append(newline);

        sb.append("/* Items de la liste */").append(newline);
        sb.append(".lang-item {").append(newline);
        sb.append("    margin: 0;").append(newline);
        sb.append("}").append(newline).append(newline);

        sb.append("/* Liens dans la liste */").append(newline);
        // The link is display:block, so the whole padded row, not just the text, is clickable and
        // takes the hover background. The 8px 16px padding matches .lang-selected, which keeps the
        // text of the list entries aligned with the button text.
        sb.append(".lang-link {").append(newline);
        sb.append("    display: block;").append(newline);
        sb.append("    padding: 8px 16px;").append(newline);
        sb.append("    color: #0080ff;").append(newline);
        sb.append("    text-decoration: none;").append(newline);
        sb.append("    font-weight: 500;").append(newline);
        sb.append("    transition: background-color 0.3s ease, color 0.3s ease;").append(newline);
        sb.append("}").append(newline).append(newline);

        sb.append("/* Hover clair sur liens */").append(newline);
        sb.append(".lang-link:hover {").append(newline);
        sb.append("    background-color: #e0f0ff;").append(newline);
        sb.append("    color: #005999;").append(newline);
        sb.append("}").append(newline).append(newline);

        sb.append("/* Hover mode sombre */").append(newline);
        // This dark rule (0,2,1) outranks .lang-link:hover (0,2,0). That is why dark mode needs
        // its own hover rule after it to show any hover colour change.
        sb.append("body.mode-sombre .lang-link {").append(newline);
        sb.append("    color: #7db8ff;").append(newline);
        sb.append("}").append(newline).append(newline);

        sb.append("body.mode-sombre .lang-link:hover {").append(newline);
        sb.append("    background-color: #555;").append(newline);
        sb.append("    color: #cce4ff;").append(newline);
        sb.append("}").append(newline);
        return sb;

    }

     /**
      * Builds the footer sheet: footer colours, the .creativecomon area, and a fixed control
      * cluster made of a size toggle, a size panel, icon buttons and theme and home buttons,
      * followed by their dark-mode variants. Like the other builders, it returns a new
      * StringBuilder on every call.
      */
     private static StringBuilder getContenuFooterCss() {

        StringBuilder sb = new StringBuilder();
        String newline = System.lineSeparator();

        sb.append("/*").append(newline);
        sb.append("============================================================").append(newline);
        sb.append("        footer ").append(newline);
        sb.append("============================================================").append(newline);
        sb.append("*/").append(newline);

        sb.append(newline);
        // Two footer blocks set the same two properties. The later block wins any difference, so a
        // colour change has to go into the second block, or into both, to take effect.
        sb.append("footer {").append(newline);
        sb.append("    color:#FFFFFF;background:#0080ff;").append(newline);
        sb.append("}").append(newline);

        sb.append("/*-------------------------------").append(newline);
        sb.append("        creativecomon ").append(newline);
        sb.append("-------------------------------*/").append(newline);
        sb.append("footer {").append(newline);
        sb.append("  color: #FFFFFF;").append(newline);
        sb.append("  background: #0080ff;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        // .creativecomon is a 200px-high flex box whose content is centred both horizontally and
        // vertically by justify-content and align-items.
        sb.append("footer  .creativecomon {").append(newline);
        sb.append("  height: 200px;").append(newline);
        sb.append("  display: flex;").append(newline);
        sb.append("  align-items: center;").append(newline);
        sb.append("  justify-content: center;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        // A hovered link gives its image a solid black shadow with a 5px blur and a 3px spread.
        // The resting rule below sets box-shadow:none, and both rules carry the 0.5s ease-in-out
        // timing, so the shadow fades in and out over half a second.
        sb.append("footer  .creativecomon a:hover img {").append(newline);
        sb.append("  box-shadow: 0px 0px 5px 3px rgba(0,0,0,1);").append(newline);
        sb.append("  transition-duration: 0.5s;").append(newline);
        sb.append("  transition-timing-function: ease-in-out;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        sb.append("footer  .creativecomon a img {").append(newline);
        sb.append("  border-radius: 21px;").append(newline);
        sb.append("  box-shadow: none;").append(newline);
        sb.append("  transition-duration: 0.5s;").append(newline);
        sb.append("  transition-timing-function: ease-in-out;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        // Footer links are darkgrey on the #0080ff footer. The dark-mode footer rule changes only
        // the background and the footer text colour, so these links keep darkgrey in both modes.
        sb.append("footer  a {").append(newline);
        sb.append("  color: darkgrey;").append(newline);
        sb.append("}").append(newline);
        sb.append("/*-------------------------------").append(newline);
        sb.append("        bouton").append(newline);
        sb.append("-------------------------------*/").append(newline);
        // position:fixed with left:50% puts the wrapper's left edge at the middle of the viewport,
        // and translateX(-50%) pulls it back by half its own width. For example, a 200px wrapper
        // on a 1000px viewport starts at 500 − 100 = 400px, so it is centred, 20px above the
        // bottom edge. z-index 1000 keeps it above page content.
        sb.append(" .controle-taille-wrapper {").append(newline);
        sb.append("  position: fixed;").append(newline);
        sb.append("  bottom: 20px;").append(newline);
        sb.append("  left: 50%;").append(newline);
        sb.append("  transform: translateX(-50%);").append(newline);
        sb.append("  z-index: 1000;").append(newline);
        sb.append("  text-align: center;").append(newline);
        sb.append("  gap: 10px;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        // A 40px square with border-radius:50% becomes a 40px circle. background and
        // background-color set the same blue, and the later declaration would decide if the two
        // ever differed.
        sb.append(" #toggleTaille {").append(newline);
        sb.append("  background: #0080ff;").append(newline);
        sb.append("  color: white;").append(newline);
        sb.append("  border: none;").append(newline);
        sb.append("  border-radius: 50%;").append(newline);
        sb.append("  font-size: 20px;").append(newline);
        sb.append("  width: 40px;").append(newline);
        sb.append("  height: 40px;").append(newline);
        sb.append("  cursor: pointer;").append(newline);
        sb.append("  box-shadow: 0 2px 6px rgba(0,0,0,0.3);").append(newline);
        sb.append("  transition: background-color 0.3s ease;").append(newline);
        sb.append("  background-color: #0080ff;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        sb.append("  #toggleTaille:hover {").append(newline);
        sb.append("  background-color: #005999;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        // The panel is a flex row of controls spaced 8px apart. Its display:flex comes from an ID
        // selector (1,0,0), which is why hiding it needs the !important compound rule further
        // down.
        sb.append("  #controleTaille {").append(newline);
        sb.append("  margin-top: 10px;").append(newline);
        sb.append("  background: #005999;").append(newline);
        sb.append("  padding: 6px 12px;").append(newline);
        sb.append("  border-radius: 8px;").append(newline);
        sb.append("  display: flex;").append(newline);
        sb.append("  gap: 8px;").append(newline);
        sb.append("  justify-content: center;").append(newline);
        sb.append("  box-shadow: 0 2px 6px rgba(0,0,0,0.2);").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        // Within one block, the last declaration of a property wins. background-color #0080ff
        // overrides the earlier background white, color white overrides #005999, and 8px corners,
        // 8px 12px padding and 15px text override 4px, 4px 10px and 16px. The result is white 15px
        // text on blue with 8px corners.
        sb.append("#controleTaille button {").append(newline);
        sb.append("  background: white;").append(newline);
        sb.append("  color: #005999;").append(newline);
        sb.append("  border: none;").append(newline);
        sb.append("  border-radius: 4px;").append(newline);
        sb.append("  padding: 4px 10px;").append(newline);
        sb.append("  font-size: 16px;").append(newline);
        sb.append("  cursor: pointer;").append(newline);
        sb.append("  background-color: #0080ff;").append(newline);
        sb.append("  color: white;").append(newline);
        sb.append("  border: none;").append(newline);
        sb.append("  border-radius: 8px;").append(newline);
        sb.append("  padding: 8px 12px;").append(newline);
        sb.append("  cursor: pointer;").append(newline);
        sb.append("  font-size: 15px;").append(newline);
        sb.append("  transition: all 0.3s ease;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        // The same last-wins rule applies here: #005999 replaces #666 and white replaces #005999,
        // so a hovered button shows white text on dark blue, lifted 2px. The 4px corners, 4px 10px
        // padding and 16px text set here apply only while hovering, and they animate because the
        // base rule uses transition: all 0.3s.
        sb.append("#controleTaille button:hover {").append(newline);
        sb.append("  background-color: #666;").append(newline);
        sb.append("  color: #005999;").append(newline);
        sb.append("  border: none;").append(newline);
        sb.append("  border-radius: 4px;").append(newline);
        sb.append("  padding: 4px 10px;").append(newline);
        sb.append("  font-size: 16px;").append(newline);
        sb.append("  cursor: pointer;").append(newline);
        sb.append("  background-color: #005999;").append(newline);
        sb.append("  transform: translateY(-2px);").append(newline);
        sb.append("  box-shadow: 0 4px 8px rgba(0,0,0,0.2);").append(newline);
        sb.append("  color: white;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);
        sb.append(newline);

        // .btn-icone turns an element into a 40px square flex box with its icon centred. margin 0
        // 4px on each side leaves 8px between two neighbouring buttons.
        sb.append(".btn-icone {").append(newline);
        sb.append("  display: inline-flex;").append(newline);
        sb.append("  justify-content: center;").append(newline);
        sb.append("  align-items: center;").append(newline);
        sb.append("  font-size: 20px;").append(newline);
        sb.append("  width: 40px;").append(newline);
        sb.append("  height: 40px;").append(newline);
        sb.append("  text-decoration: none;").append(newline);
        sb.append("  background-color: #0080ff;").append(newline);
        sb.append("  color: white;").append(newline);
        sb.append("  border-radius: 8px;").append(newline);
        sb.append("  transition: background-color 0.3s ease, transform 0.3s ease, box-shadow 0.3s ease;")
                .append(newline);
        sb.append("  margin: 0 4px;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        // Hover darkens the background, lifts the button 2px and adds a shadow. All three animate
        // over 0.3s through the transition list on .btn-icone.
        sb.append(" .btn-icone:hover {").append(newline);
        sb.append("  background-color: #005999;").append(newline);
        sb.append("  transform: translateY(-2px);").append(newline);
        sb.append("  box-shadow: 0 4px 8px rgba(0,0,0,0.2);").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        // #toggleTheme (1,0,0) outranks .btn-icone (0,1,0), so an element with both gets grey
        // instead of blue. Likewise #toggleTheme:hover (1,1,0) beats .btn-icone:hover (0,2,0) for
        // the background, while the lift and shadow from .btn-icone:hover still apply because this
        // rule sets neither.
        sb.append("#toggleTheme {").append(newline);
        sb.append("  background-color: #444;").append(newline);
        sb.append("  color: white;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        sb.append(" #toggleTheme:hover {").append(newline);
        sb.append("  background-color: #666;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        // This matches the shared-sheet rule of the same name. Both set display:none, so the order
        // in which the two sheets load makes no difference here.
        sb.append(" .controle-taille-cache {").append(newline);
        sb.append("  display: none;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        // #controleTaille sets display:flex at 1,0,0, which beats .controle-taille-cache at 0,1,0.
        // This compound selector scores 1,1,0 and also carries !important, so the panel is hidden
        // whenever it has the class.
        sb.append(" #controleTaille.controle-taille-cache {").append(newline);
        sb.append("  display: none !important;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        // #btnAccueil is styled on its own terms, with 6px corners and 4px 10px padding. As an ID
        // rule, it overrides class-level values for the properties it sets on the same element.
        sb.append(" #btnAccueil {").append(newline);
        sb.append("  background-color: #0080ff;").append(newline);
        sb.append("  color: white;").append(newline);
        sb.append("  border: none;").append(newline);
        sb.append("  border-radius: 6px;").append(newline);
        sb.append("  padding: 4px 10px;").append(newline);
        sb.append("  font-size: 16px;").append(newline);
        sb.append("  cursor: pointer;").append(newline);
        sb.append("  transition: background-color 0.3s ease;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        sb.append("  #btnAccueil:hover {").append(newline);
        sb.append("  background-color: #005999;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);
        sb.append("/*").append(newline);
        sb.append("============================================================").append(newline);
        sb.append("        modesombre").append(newline);
        sb.append("============================================================").append(newline);
        sb.append("*/").append(newline);
        sb.append(newline);
        // body.mode-sombre footer (0,1,2) outranks both plain footer blocks (0,0,1), replacing the
        // blue background with #1f2937 and the white text with #e5e7eb.
        sb.append("body.mode-sombre footer {").append(newline);
        sb.append("  background-color: #1f2937;").append(newline);
        sb.append("  color: #e5e7eb;").append(newline);
        sb.append("}").append(newline);

        sb.append("/*-------------------------------").append(newline);
        sb.append("        creativecomon ").append(newline);
        sb.append("-------------------------------*/").append(newline);
        sb.append("/* Mode sombre – ombre bleue claire visible sur fond foncé */").append(newline);
        // This rule scores 0,3,4 against 0,2,3 for the light hover rule, so in dark mode the hover
        // shadow becomes a light-blue glow with an 8px blur and a 4px spread. The 0.5s timing
        // still comes from the light rules.
        sb.append("body.mode-sombre footer .creativecomon a:hover img {").append(newline);
        sb.append("  box-shadow: 0px 0px 8px 4px rgba(147, 197, 253, 0.8); /* bleu clair */").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);
        sb.append(newline);

        sb.append("/*-------------------------------").append(newline);
        sb.append("        bouton").append(newline);
        sb.append("-------------------------------*/").append(newline);
        // .mode-sombre #controleTaille (1,1,0) beats #controleTaille (1,0,0). Its background-color
        // replaces the colour set earlier by the background shorthand.
        sb.append(" .mode-sombre #controleTaille {").append(newline);
        sb.append("  background-color: #2b2b2b;").append(newline);
        sb.append("  box-shadow: 0 2px 6px rgba(0, 0, 0, 0.5);").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        // This rule scores 1,1,1, the same as #controleTaille button:hover, and it comes later in
        // the sheet. So in dark mode it also overrides the light hover background, and the dark
        // :hover rule after it (1,2,1) supplies the hover colours.
        sb.append(" .mode-sombre #controleTaille button {").append(newline);
        sb.append("  background: #444;").append(newline);
        sb.append("  color: #e5e5e5;").append(newline);
        sb.append("  border: 1px solid #666;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        sb.append(".mode-sombre #controleTaille button:hover {").append(newline);
        sb.append("  background: #666;").append(newline);
        sb.append("  color: #fff;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        // Links inside the panel get the same dark look as its buttons. At 1,1,1, this rule
        // outranks .btn-icone (0,1,0) and .btn-icone:hover (0,2,0) for background, colour and
        // border.
        sb.append(" .mode-sombre #controleTaille a {").append(newline);
        sb.append("  background: #444;").append(newline);
        sb.append("  color: #e5e5e5;").append(newline);
        sb.append("  border: 1px solid #666;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        sb.append(" .mode-sombre #controleTaille a:hover {").append(newline);
        sb.append("  background: #666;").append(newline);
        sb.append("  color: #fff;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        // .mode-sombre #toggleTaille (1,1,0) ties with #toggleTaille:hover and comes later, so it
        // also governs the hover state. The dark hover rule below (1,2,0) is what changes the
        // colour on hover.
        sb.append(" .mode-sombre #toggleTaille {").append(newline);
        sb.append("  background-color: #2d2d2d;").append(newline);
        sb.append("  color: #f0f0f0;").append(newline);
        sb.append("  border: 1px solid #555;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        sb.append(" .mode-sombre #toggleTaille:hover {").append(newline);
        sb.append("  background-color: #444;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        // This follows the same pattern as the size toggle: the dark base rule ties with the light
        // #toggleTheme:hover (1,1,0) and wins by order, and the following dark hover rule (1,2,0)
        // restores a hover change.
        sb.append(".mode-sombre #toggleTheme {").append(newline);
        sb.append("  background-color: #2d2d2d;").append(newline);
        sb.append("  color: #f0f0f0;").append(newline);
        sb.append("  border: 1px solid #555;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        sb.append(" .mode-sombre #toggleTheme:hover {").append(newline);
        sb.append("  background-color: #444;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        // The home button gets the same dark treatment. The base rule at 1,1,0 ties with
        // #btnAccueil:hover and wins by order, so the dark :hover rule after it provides the hover
        // colour.
        sb.append(".mode-sombre #btnAccueil {").append(newline);
        sb.append("  background-color: #2d2d2d;").append(newline);
        sb.append("  color: #f0f0f0;").append(newline);
        sb.append("  border: 1px solid #555;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        sb.append(".mode-sombre #btnAccueil:hover {").append(newline);
        sb.append("  background-color: #444;").append(newline);
        sb.append("}").append(newline);

        return sb;

    }

    /**
     * Builds the header sheet: a blue header band, a flex navigation bar with one item pushed
     * right and two green special links, logo and title layout, contact-link effects, and
     * dark-mode colours. It returns a new StringBuilder on each call.
     */
    private static StringBuilder getContenuHeaderCss() {
        StringBuilder sb = new StringBuilder();
        String newline = System.lineSeparator();

        sb.append("/* ============================================================").append(newline);
        sb.append("   HEADER").append(newline);
        sb.append("============================================================ */").append(newline);

        sb.append(newline);

        sb.append("header {").append(newline);
        sb.append("  background-color: #0080ff;").append(newline);
        sb.append("  color: #ffffff;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        sb.append("/* -------------------------------").append(newline);
        sb.append("   MENU DE NAVIGATION").append(newline);
        sb.append("------------------------------- */").append(newline);

        sb.append(newline);

        // The navigation list is a flex row with no bullets, margin or padding. The ID in the
        // selector gives this rule 1,0,2 specificity, above any class-only rule.
        sb.append("header ul#liste-categories {").append(newline);
        sb.append("  display: flex;").append(newline);
        sb.append("  list-style: none;").append(newline);
        sb.append("  margin: 0;").append(newline);
        sb.append("  padding: 0;").append(newline);
        sb.append("  background-color: #333;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        sb.append("/* Chaque élément de menu */").append(newline);
        // Each item has an explicit 50px height, so the link's height:100% below resolves to 50px.
        // border-right draws a 1px separator after every item, including the last.
        sb.append("header ul#liste-categories li {").append(newline);
        sb.append("  display: flex;").append(newline);
        sb.append("  align-items: stretch;").append(newline);
        sb.append("  height: 50px; /* ← Hauteur explicite nécessaire */").append(newline);
        sb.append("border-right:1px solid #bbb;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        sb.append("/* Le bouton Recommandation à droite */").append(newline);
        // In a flex row, an auto left margin absorbs all the free space, which pushes the last
        // item to the far right while the other items stay packed on the left.
        sb.append("header ul#liste-categories li:last-child {").append(newline);
        sb.append("  margin-left: auto;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        sb.append("/* Tous les liens de menu */").append(newline);
        // Links fill their item in both directions and centre their text with flex. The whole
        // 50px-tall cell is therefore clickable and takes the hover background.
        sb.append("header ul#liste-categories li a {").append(newline);
        sb.append("  display: flex;").append(newline);
        sb.append("  align-items: center;     /* Centre verticalement */").append(newline);
        sb.append("  justify-content: center; /* Centre horizontalement */").append(newline);
        sb.append("  padding: 0 16px;").append(newline);
        sb.append("  color: white;").append(newline);
        sb.append("  text-decoration: none;").append(newline);
        sb.append("  width: 100%;").append(newline);
        sb.append("  height: 100%; /* ← Le lien remplit la hauteur du <li> */").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        sb.append("/* Effet de survol (sauf pour boutons verts) */").append(newline);
        // The two :not() filters keep .tout and .recomendation links out of this dark-grey hover,
        // so they keep their own green hover. Each :not counts as its argument, so the selector
        // scores 1,3,4.
        sb.append("header ul#liste-categories li a:hover:not(.tout):not(.recomendation) {").append(newline);
        sb.append("  background-color: #111;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        sb.append("/* Boutons spéciaux (verts) */").append(newline);
        // At 1,1,4, this beats the plain link rule (1,0,4) for background. Hovering these links is
        // handled by the following rule at 1,2,4.
        sb.append("header ul#liste-categories li a.tout,").append(newline);
        sb.append("header ul#liste-categories li a.recomendation {").append(newline);
        sb.append("  background-color: #04AA6D;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        sb.append("/* Hover spécifique pour les verts */").append(newline);
        sb.append("header ul#liste-categories li a.tout:hover,").append(newline);
        sb.append("header ul#liste-categories li a.recomendation:hover {").append(newline);
        sb.append("  background-color: #037a56;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        sb.append("/* -------------------------------").append(newline);
        sb.append("   image").append(newline);
        sb.append("------------------------------- */").append(newline);

        // The 20px margins above and below the logo space it inside the header.
        // vertical-align:middle takes effect only while the logo is an inline or table-cell
        // element.
        sb.append("header .logo {").append(newline);
        sb.append("  margin-left: 5px; /* espace de 10px à gauche */").append(newline);
        sb.append("  vertical-align: middle;").append(newline);
        sb.append("  margin-top: 20px;").append(newline);
        sb.append("  margin-bottom: 20px;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        sb.append(newline);

        sb.append("/* -------------------------------").append(newline);
        sb.append("   TITRES").append(newline);
        sb.append("------------------------------- */").append(newline);

        sb.append(newline);

        sb.append("header .entete {").append(newline);
        sb.append("  color: white;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        sb.append("/* .entete centré verticalement et avec largeur flexible */").append(newline);
        // Both header .entete blocks apply and merge: the earlier one sets white text, and this
        // one sets the column layout. flex:1 acts only if .entete's parent is a flex container, in
        // which case .entete takes the space its siblings leave.
        sb.append("header .entete {").append(newline);
        sb.append("  flex: 1;                     /* prend tout l’espace entre logo et bouton */").append(newline);
        sb.append("  text-align: center;          /* centre le texte horizontalement */").append(newline);
        sb.append("  display: flex;").append(newline);
        sb.append("  flex-direction: column;").append(newline);
        sb.append("  justify-content: center;     /* centre verticalement le contenu dans .entete */").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        sb.append("/* Pour que le <p> dans .entete ne casse pas la mise en page */").append(newline);
        // header .entete p.subtitle scores 0,2,2 against 0,1,1 for header .subtitle, but both give
        // margin-bottom 10px. margin-top:0 removes the paragraph's default top margin.
        sb.append("header .entete p.subtitle {").append(newline);
        sb.append("  margin-top: 0px;").append(newline);
        sb.append("  margin-bottom: 10px;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        // Headings become flex boxes centred both ways. line-height 1.2 keeps wrapped title lines
        // close together.
        sb.append("header h1 {").append(newline);
        sb.append("  line-height: 1.2;").append(newline);
        sb.append("  display: flex;").append(newline);
        sb.append("  justify-content: center;").append(newline);
        sb.append("  align-items: center;").append(newline);
        sb.append("  text-align: center;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        sb.append("header .subtitle {").append(newline);
        sb.append("  font-style: italic;").append(newline);
        sb.append("  display: flex;").append(newline);
        sb.append("  justify-content: center;").append(newline);
        sb.append("  align-items: center;").append(newline);
        sb.append("  text-align: center;").append(newline);
        sb.append("    margin-bottom: 10px;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        // A header table is 80% wide, and margin-right:auto takes the remaining 20%, so the table
        // sits against the left edge.
        sb.append("header table {").append(newline);
        sb.append("  margin-right: auto;").append(newline);
        sb.append("  width: 80%;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        sb.append("/* -------------------------------").append(newline);
        sb.append("   CONTACT").append(newline);
        sb.append("------------------------------- */").append(newline);

        sb.append(newline);

        // The contact row centres its content and leaves 15px below it before the navigation or
        // the next element.
        sb.append(" header .contact {").append(newline);
        sb.append("  display: flex;").append(newline);
        sb.append("  justify-content: center;").append(newline);
        sb.append("  align-items: center;").append(newline);
        sb.append("  text-align: center;").append(newline);
        sb.append("  margin-bottom: 15px;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        // Contact links start underlined, with 21px corners and 10px left padding. transition: all
        // 0.5s animates every change, so on hover the corner radius grows from 21px to 60px over
        // half a second.
        sb.append("header .contact a {").append(newline);
        sb.append("  display: flex;").append(newline);
        sb.append("  align-items: center;").append(newline);
        sb.append("  justify-content: center;").append(newline);
        sb.append("  color: white;").append(newline);
        sb.append("  text-decoration: underline;").append(newline);
        sb.append("  border-radius: 21px;").append(newline);
        sb.append("  transition: all 0.5s ease-in-out;").append(newline);
        sb.append("  padding-left: 10px;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        sb.append("header .contact a:hover {").append(newline);
        sb.append("  color: #005999;").append(newline);
        sb.append("  text-decoration: none;").append(newline);
        sb.append("  border-radius: 60px;").append(newline);
        sb.append("  box-shadow: 0 0 0 rgba(0, 0, 0, 0);").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        // The resting image style defines the start point for the 0.5s transition, so the hover
        // shadow and background fade in rather than appear at once.
        sb.append(" header .contact a img {").append(newline);
        sb.append("  border-radius: 21px;").append(newline);
        sb.append("  transition: all 0.5s ease-in-out;").append(newline);
        sb.append("  box-shadow: none;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        // A hovered contact image gets a light #f2f4f8 background and a solid black shadow with a
        // 5px blur and a 3px spread.
        sb.append("header .contact a:hover img {").append(newline);
        sb.append("  background-color: #f2f4f8;").append(newline);
        sb.append("  box-shadow: 0 0 5px 3px rgba(0, 0, 0, 1);").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        sb.append("/*").append(newline);
        sb.append("============================================================").append(newline);
        sb.append("        modesombre").append(newline);
        sb.append("============================================================").append(newline);
        sb.append("*/").append(newline);
        // body.mode-sombre header (0,1,2) beats header (0,0,1), replacing the blue band with
        // #1f2937 and the white text with #e5e7eb.
        sb.append("body.mode-sombre header {").append(newline);
        sb.append("  background-color: #1f2937;").append(newline);
        sb.append("  color: #e5e7eb;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        sb.append("body.mode-sombre header ul {").append(newline);
        sb.append("  background-color: #111;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        sb.append("body.mode-sombre header li a {").append(newline);
        sb.append("  color: #e5e7eb;").append(newline);
        sb.append("}").append(newline);

        sb.append(newline);

        // Hovered links without .active, and any .active element, share the #374151 background.
        // The :not(.active) makes a hover over an active link fall under the .active selector
        // instead.
        sb.append("body.mode-sombre header li a:hover:not(.active),").append(newline);
        sb.append("body.mode-sombre header .active {").append(newline);
        sb.append("  background-color: #374151;").append(newline);
        sb.append("}").append(newline);

        return sb;
    }

    /**
     * Builds the largest sheet, for the main area: base typography, the heading scale, lists and
     * links, blog-post cards, the article title and summary, dark-mode variants, chapter
     * navigation and a download button. The text is assembled in several append statements on one
     * StringBuilder. Their order becomes the order of the rules, which decides the outcome
     * wherever rules of equal specificity set the same property.
     */
    private static StringBuilder getContenuMainCss() {

        String newline = System.lineSeparator();

        StringBuilder contenuMainCss = new StringBuilder();

        // One long chain writes the light rules. main uses 20px text with a 0.3s font-size
        // transition, so any change to main's font size animates. Headings use fixed px sizes (36,
        // 30, 24, 21) and do not follow that change. Their left margins step by 20px per level: h2
        // 30px, h3 50px, h4 70px. Post cards (.postBlog) are flex boxes with a 2px border. Hovered
        // card images lose their background and gain a half-opacity shadow, and image links
        // (.lien-image) cancel the pill padding that main a:hover adds. The chain ends inside the
        // opening of main h2.Resume.
        contenuMainCss.append("/*").append(newline).append(
                "============================================================").append(newline).append(
                        "        Main")
                .append(newline).append(
                        "============================================================")
                .append(newline).append("*/").append(newline).append(newline).append("main {")
                .append(newline).append("  font-size: 20px;").append(newline).append(
                        "  transition: font-size 0.3s ease;").append(newline).append(
                                "  line-height: 1.75;").append(newline).append(
                                        "  font-family: 'Segoe UI', 'Helvetica Neue', Arial, sans-serif;")
                .append(newline).append(
                        "  color: #222;").append(newline).append("  background-color: #f2f4f8;")
                .append(newline).append("  padding: 40px;").append(newline).append("  margin: 0 auto;")
                .append(newline).append("}").append(newline).append(newline).append("/*")
                .append(" -------------------------------").append(newline).append("        Texte")
                .append(
                        newline)
                .append(" -------------------------------*/").append(newline).append("main h1 {")
                .append(newline).append("  font-size: 36px;").append(newline).append("  color: #005999;")
                .append(newline).append("  font-weight: 700;").append(newline).append("  margin: 50px 0 25px 0;")
                .append(newline).append("  border-bottom: 2px solid #005999;").append(newline).append("  padding-bottom: 8px;")
                .append(newline).append("}").append(newline).append(newline).append("main h2 {").append(newline)
                .append("  margin: 40px 0 20px 30px;").append(newline).append("  font-size: 30px;").append(newline)
                .append("  color: #003f73;").append(newline).append("  font-weight: 600;").append(newline)
                .append("}").append(newline).append(newline).append("main h3 {").append(newline)
                .append("  margin: 30px 0 15px 50px;").append(newline).append("  font-size: 24px;").append(newline)
                .append("  color: #002c4e;").append(newline).append("  font-weight: 600;").append(newline)
                .append("}").append(newline).append(newline).append("main h4 {").append(newline)
                .append("  margin: 25px 0 10px 70px;").append(newline).append("  font-size: 21px;").append(newline)
                .append("  color: #002c4e;").append(newline).append("  font-weight: 600;").append(newline)
                .append("}").append(newline).append(newline).append("main img {").append(newline)
                .append("  display: block;").append(newline).append("  margin: 0 auto;").append(newline)
                .append("}").append(newline).append(newline).append(newline).append("main p {")
                .append(newline).append("  margin-bottom: 20px;").append(newline).append("}")
                .append(newline).append(newline).append("main ul,").append(newline).append("main ol {")
                .append(newline).append("  margin: 0 0 20px 40px;").append(newline).append("  padding-left: 10px;")
                .append(newline).append("}").append(newline).append(newline).append("main li {")
                .append(newline).append("  margin-bottom: 8px;").append(newline).append("}")
                .append(newline).append(newline).append("main strong {").append(newline)
                .append("  font-weight: 700;").append(newline).append("  color: #0d3b66;")
                .append(newline).append("}").append(newline).append(newline).append("main em {")
                .append(newline).append("  font-style: italic;").append(newline).append("  color: #444;")
                .append(newline)
                .append("}").append(newline).append(newline).append("main a {").append(newline)
                .append("  color: #0077cc;").append(newline).append("  text-decoration: underline;")
                .append(newline).append("}").append(newline).append(newline).append("main a:hover {")
                .append(newline).append("  color: #005999;").append(newline).append(
                        "  background-color: #e0f0ff;").append(newline).append("  text-decoration: none;")
                .append(newline).append("  padding: 4px 8px;").append(newline).append(
                        "  border-radius: 60px;").append(newline).append(
                                "  box-shadow: 0 2px 6px rgba(0, 0, 0, 0.2);")
                .append(newline).append("}").append(newline).append(newline).append("/* ")
                .append("-------------------------------").append(newline)
                .append("        Blog Post")
                .append(newline).append("-------------------------------*/").append(newline)
                .append("main .divpostBlog {").append(newline).append("  margin: 0;").append(newline)
                .append("  padding-left: 0;").append(newline).append("  display: flex;").append(newline)
                .append("  flex-direction: column; /* ← empile les articles verticalement */").append(newline)
                .append("  gap: 20px; /* ← espace entre les articles */").append(newline).append("}")
                .append(newline).append("main ul.listeArticle {").append(newline).append("  display: flex;")
                .append(newline).append("  flex-direction: column; /* empile les <li> verticalement */").append(newline)
                .append("  gap: 20px; /* espace entre les articles */").append(newline).append("  list-style: none;")
                .append(newline).append("  border: none !important; /* supprime toute bordure */").append(newline)
                .append("  outline: none;            /* au cas où */").append(newline).append("  margin: 0;")
                .append(newline).append("  padding: 0;").append(newline).append("}").append(newline).append(newline)
                .append("main ul.postBlog,").append(newline).append("main ol.postBlog {").append(newline)
                .append("  margin: 0;").append(newline).append("  padding-left: 0;").append(newline)
                .append("  list-style: none;").append(newline).append("}").append(newline).append(newline)
                .append("main .postBlog {").append(newline).append("  border: 2px solid rgb(75, 70, 74);")
                .append(newline).append("  border-radius: 0.5em;").append(newline).append("  padding: 20px 10px;")
                .append(newline).append("  display: flex;").append(newline).append("}").append(newline).append(newline)
                .append("main .postBlog li {").append(newline).append("  margin-bottom: 8px;").append(newline)
                .append("  list-style: none;").append(newline).append("  padding-left: 0;").append(newline).append("}")
                .append(newline).append(newline).append("main .postBlog p {").append(newline)
                .append("  line-height: 1.4;").append(newline).append("  margin: 0;").append(newline).append("}")
                .append(newline).append(newline).append("main .postBlog a {").append(newline)
                .append("  border-radius: 21px;").append(newline).append(
                        "  background-color: #f2f4f8;").append(newline).append(
                                "  transition: all 0.5s ease-in-out;").append(newline).append("}").append(newline)
                .append(newline).append(
                        "main .postBlog a:hover {").append(newline).append("  background-color: #f2f4f8;")
                .append(newline).append("}").append(newline).append(newline).append(newline)
                .append("main .postBlog a img {").append(newline).append(
                        "  margin-right: 10px;").append(newline).append(
                                "  border-radius: 21px;").append(newline).append("  background-color: #f2f4f8;")
                .append(newline).append("  transition: all 0.5s ease-in-out;")
                .append(newline).append("  box-shadow: none;").append(newline).append("}")
                .append(newline)
                .append(newline).append("main .postBlog a:hover img {").append(newline)
                .append("  box-shadow: 0 0 5px 3px rgba(0, 0, 0, 0.5);").append(newline).append(
                        "  transition: all 0.3s ease-in-out;").append(newline).append(
                                "  background-color: transparent; /* pas de blanchiment */")
                .append(
                        newline)
                .append("}").append(newline).append(newline).append(newline).append(
                        "main .postBlog a.lien-image:hover {")
                .append(newline).append("  background-color: transparent;").append(newline).append(
                        "  box-shadow: none;").append(newline)
                .append("  padding: 0;").append(newline).append("}").append(newline).append(newline)
                .append("main .postBlog .abstract {").append(newline).append(newline)
                .append("  padding: 12px;").append(newline).append("  margin-bottom: 20px;").append(newline)
                .append("  border-radius: 6px;").append(newline).append("}").append(newline).append(newline)
                .append(newline)
                .append("/* -------------------------------").append(newline).append(
                        "        Article")
                .append(
                        newline)
                .append("------------------------------- */").append(newline).append(
                        "main .illustration {")
                .append(newline).append("  display: flex;").append(newline).append(
                        "  align-items: center;").append(newline).append(
                                "  justify-content: center;").append(newline).append(
                                        "  text-align: center;").append(newline)
                .append(
                        "}").append(
                                newline)
                .append(newline).append("main .Titreprincipal {").append(newline)
                .append("  font-size: 70px;").append(newline).append("  font-weight: 700;").append(
                        newline).append("  text-transform: uppercase;").append(newline).append(
                                "  letter-spacing: 2px;").append(newline).append(
                                        "  text-align: center;").append(newline).append(
                                                "  margin: 0px 10% 30px 10%;").append(newline)
                .append("  padding: 24px;").append(newline).append("  color: #f5f5f5;").append(newline)
                .append("  background-color: #1e3a8a;").append(newline).append(
                        "  border: 3px solid #93c5fd;").append(newline).append("  border-radius: 12px;")
                .append(newline).append("  line-height: 1.2;").append(newline).append(
                        "  display: block;").append(newline).append(
                                "}").append(newline)
                .append(newline).append("/* Résumé */").append(newline).append(
                        "main h2.Resume {")
                .append(newline);

        // Continues the main h2.Resume block opened at the end of the previous chain, so the two
        // statements must stay adjacent. At 0,1,2, this beats main h2 (0,0,2): margin-left 0
        // replaces 30px, while the 40px top and 20px bottom margins from main h2 remain.
        // border-bottom: 1px solid has no colour, so it uses currentColor, here white, and thins
        // the bottom edge of the 2px border. The statement then opens the dark-mode banner
        // comment.
        contenuMainCss
                .append("  margin-left: 0;")
                .append(newline).append(
                        "  border: 2px solid white;").append(newline)
                .append("  padding: 16px;").append(newline).append("  background-color: #333;").append(
                        newline).append("  color: white;").append(newline)
                .append("  line-height: 1.2;").append(newline).append(
                        "  border-bottom: 1px solid;").append(newline)
                .append("}").append(newline).append(newline).append("/*").append(newline).append(
                        "============================================================").append(newline)
                .append("        modesombre").append(newline).append(
                        "============================================================").append(newline);
        contenuMainCss.append("/*").append(newline).append("*/").append(newline).append(
                "body.mode-sombre main {")
                .append(newline)
                .append("  background-color: #1e1e1e;").append(newline).append(
                        "  color: #f0f0f0;")
                .append(newline).append("}").append(newline).append(newline).append("/*")
                .append(" -------------------------------").append(newline).append("        Texte").append(
                        newline)
                .append("------------------------------- */")
                .append(newline)
                .append("body.mode-sombre main h1,").append(newline).append("body.mode-sombre main h2,")
                .append(
                        newline)
                .append("body.mode-sombre main h3,").append(newline).append("body.mode-sombre main h4 {")
                .append(
                        newline)
                .append("  color: #93c5fd;").append(newline).append("  border-color: #374151;")
                .append(newline)
                .append("}").append(newline).append(newline).append("body.mode-sombre main strong {")
                .append(
                        newline)
                .append("  color: #60a5fa;").append(newline).append("}").append(newline).append(newline)
                .append(
                        "body.mode-sombre main em {")
                .append(newline).append("  color: #aaa;").append(newline).append("}").append(newline)
                .append(
                        newline)
                .append("body.mode-sombre main a {").append(newline).append("  color: #7dd3fc;")
                .append(
                        newline)
                .append("}").append(newline).append(newline).append("body.mode-sombre main a:hover {")
                .append(
                        newline)
                .append("  background-color: #1e293b;").append(newline).append("  color: #38bdf8;")
                .append(
                        newline)
                .append("}").append(newline).append(newline).append(newline).append("/*")
                .append(
                        " -------------------------------")
                .append(newline).append("        Blog Post").append(newline)
                .append("-------------------------------*/")
                .append(newline).append(".mode-sombre .postBlog {").append(newline)
                .append("  background-color: #1e1e1e;")
                .append(newline).append("  border-color: #444;").append(newline).append(
                        "  color: #f0f0f0;")
                .append(newline).append("}").append(newline).append(newline).append(
                        ".mode-sombre .postBlog p,").append(newline)
                .append(".mode-sombre .postBlog li {").append(newline).append(
                        "  color: #e5e7eb;").append(newline).append("}").append(newline).append(newline)
                .append(
                        ".mode-sombre .postBlog a,").append(newline).append(
                                ".mode-sombre .postBlog img,").append(newline)
                .append(
                        ".mode-sombre .postBlog a:hover")
                .append(newline).append("{").append(newline).append(
                        "  background-color: #1f1f1f;")
                .append(newline).append(newline).append("}").append(newline).append(newline).append(
                        ".mode-sombre .postBlog a:hover img {").append(newline)
                .append(
                        "  box-shadow: 0px 0px 8px 4px rgba(147, 197, 253, 0.8); /* bleu clair */")
                .append(
                        newline)
                .append("  transition: all 0.3s ease-in-out;").append(newline).append("}").append(
                        newline)
                .append(newline).append("/* ").append("-------------------------------")
                .append(
                        newline)
                .append("        Article").append(newline).append(
                        "------------------------------- */").append(newline)
                .append(
                        ".mode-sombre .Titreprincipal {").append(newline).append(
                                "  background-color: #1f2937;").append(
                                        newline)
                .append("  border-color: #4b5563;").append(
                        newline)
                .append("  color: #f5f5f5;").append(newline).append(
                        "}")
                .append(newline).append(newline).append(".mode-sombre .Resume {").append(
                        newline)
                .append("  background-color: #2c2c2c;").append(
                        newline)
                .append("  border-color: #555;").append(
                        newline)
                .append("  color: #f0f0f0;").append(newline).append(
                        "}").append(newline)
                .append(newline);

        // The navigation container shrinks to its content with width:fit-content and is centred by
        // its auto side margins. Its children form a centred flex row with 8px between them.
        contenuMainCss.append("/* ================================").append(newline);
        contenuMainCss.append("   Navigation style inspiré du sélecteur de langue").append(newline);
        contenuMainCss.append("================================ */").append(newline).append(newline);
        
        contenuMainCss.append(".div-navigation {").append(newline);
        contenuMainCss.append("    display: flex;").append(newline);
        contenuMainCss.append("    align-items: center;").append(newline);
        contenuMainCss.append("    justify-content: center;").append(newline);
        contenuMainCss.append("    gap: 8px;").append(newline);
        contenuMainCss.append("    font-family: inherit;").append(newline);
        contenuMainCss.append("    margin: 0 auto;").append(newline);
        contenuMainCss.append("    width: fit-content;").append(newline);
        contenuMainCss.append("}").append(newline).append(newline);
        
        contenuMainCss.append("/* Boutons précédent / suivant */").append(newline);
        // Buttons use 1.3em, so in 20px text, as main sets, they measure 26px. min-width 60px
        // keeps buttons with very short labels at least 60px wide.
        contenuMainCss.append(".div-navigation button {").append(newline);
        contenuMainCss.append("    font-size: 1.3em;").append(newline);
        contenuMainCss.append("    padding: 8px 16px;").append(newline);
        contenuMainCss.append("    border-radius: 8px;").append(newline);
        contenuMainCss.append("    background-color: #0080ff;").append(newline);
        contenuMainCss.append("    color: white;").append(newline);
        contenuMainCss.append("    border: none;").append(newline);
        contenuMainCss.append("    font-weight: 500;").append(newline);
        contenuMainCss.append("    cursor: pointer;").append(newline);
        contenuMainCss.append("    transition: background-color 0.3s ease, transform 0.2s ease, box-shadow 0.3s ease;").append(newline);
        contenuMainCss.append("    min-width: 60px;").append(newline);
        contenuMainCss.append("    text-align: center;").append(newline);
        contenuMainCss.append("}").append(newline).append(newline);
        
        contenuMainCss.append("/* Supprimer style des liens internes */").append(newline);
        // A link inside a navigation button inherits the button's colour and loses its underline.
        // At 0,1,2, this outranks main a (0,0,2). display:block lets the link fill the button's
        // width.
        contenuMainCss.append(".div-navigation button a {").append(newline);
        contenuMainCss.append("    color: inherit;").append(newline);
        contenuMainCss.append("    text-decoration: none;").append(newline);
        contenuMainCss.append("    display: block;").append(newline);
        contenuMainCss.append("}").append(newline).append(newline);
        
        contenuMainCss.append("/* Hover clair */").append(newline);
        // Hover darkens the background, lifts the button 2px and adds a shadow. The transition
        // list animates the background over 0.3s and the lift over 0.2s.
        contenuMainCss.append(".div-navigation button:hover {").append(newline);
        contenuMainCss.append("    background-color: #005999;").append(newline);
        contenuMainCss.append("    transform: translateY(-2px);").append(newline);
        contenuMainCss.append("    box-shadow: 0 3px 6px rgba(0, 0, 0, 0.2);").append(newline);
        contenuMainCss.append("}").append(newline).append(newline);
        
        contenuMainCss.append("/* Mode sombre */").append(newline);
        // body.mode-sombre .div-navigation button (0,2,2) outranks the light hover rule (0,2,1),
        // so in dark mode a hovered button would stay grey without the dark hover rule that
        // follows.
        contenuMainCss.append("body.mode-sombre .div-navigation button {").append(newline);
        contenuMainCss.append("    background-color: #444;").append(newline);
        contenuMainCss.append("    color: #eee;").append(newline);
        contenuMainCss.append("    border: 1px solid #555;").append(newline);
        contenuMainCss.append("}").append(newline).append(newline);
        
        // At 0,3,2, this restores a hover change in dark mode, using a bluish shadow. The 2px lift
        // still comes from the light hover rule, since this rule sets no transform.
        contenuMainCss.append("body.mode-sombre .div-navigation button:hover {").append(newline);
        contenuMainCss.append("    background-color: #666;").append(newline);
        contenuMainCss.append("    color: white;").append(newline);
        contenuMainCss.append("    box-shadow: 0 3px 6px rgba(147, 197, 253, 0.4);").append(newline);
        contenuMainCss.append("}").append(newline).append(newline);
        
        /* Sélecteur */
        contenuMainCss.append("/* Zone de navigation chapitre (details/summary) */").append(newline);
        // The chapter selector gives its summary the same look as the language selector's button.
        // list-style:none removes the disclosure marker in browsers that draw it as a list marker
        // on summary.
        contenuMainCss.append(".navigation-chapitre summary {").append(newline);
        contenuMainCss.append("    font-size: 1.1em;").append(newline);
        contenuMainCss.append("    padding: 8px 16px;").append(newline);
        contenuMainCss.append("    border-radius: 8px;").append(newline);
        contenuMainCss.append("    background-color: #0080ff;").append(newline);
        contenuMainCss.append("    color: white;").append(newline);
        contenuMainCss.append("    font-weight: 500;").append(newline);
        contenuMainCss.append("    cursor: pointer;").append(newline);
        contenuMainCss.append("    user-select: none;").append(newline);
        contenuMainCss.append("    list-style: none;").append(newline);
        contenuMainCss.append("    border: none;").append(newline);
        contenuMainCss.append("    transition: background-color 0.3s ease, transform 0.2s ease, box-shadow 0.3s ease;").append(newline);
        contenuMainCss.append("}").append(newline).append(newline);
        
        // This mirrors the light hover of the navigation buttons: a darker blue, a 2px lift and a
        // soft black shadow, timed by the summary's own transition list.
        contenuMainCss.append(".navigation-chapitre summary:hover {").append(newline);
        contenuMainCss.append("    background-color: #005999;").append(newline);
        contenuMainCss.append("    transform: translateY(-2px);").append(newline);
        contenuMainCss.append("    box-shadow: 0 3px 6px rgba(0, 0, 0, 0.2);").append(newline);
        contenuMainCss.append("}").append(newline).append(newline);
        
        /* Mode sombre */
        contenuMainCss.append("/* Mode sombre */").append(newline);
        // This dark rule (0,2,1) outranks .navigation-chapitre summary:hover (0,2,0), so the dark
        // hover rule that follows is needed to change colours on hover.
        contenuMainCss.append("body.mode-sombre .navigation-chapitre summary {").append(newline);
        contenuMainCss.append("    background-color: #444;").append(newline);
        contenuMainCss.append("    color: #eee;").append(newline);
        contenuMainCss.append("    border: 1px solid #555;").append(newline);
        contenuMainCss.append("}").append(newline).append(newline);
        
        // At 0,3,1, this supplies the dark hover colours. The translateY(-2px) from the light
        // hover rule still applies, since this rule sets no transform.
        contenuMainCss.append("body.mode-sombre .navigation-chapitre summary:hover {").append(newline);
        contenuMainCss.append("    background-color: #666;").append(newline);
        contenuMainCss.append("    color: white;").append(newline);
        contenuMainCss.append("    box-shadow: 0 3px 6px rgba(147, 197, 253, 0.4);").append(newline);
        contenuMainCss.append("}").append(newline).append(newline);
        
        /* Liste déroulante */
        contenuMainCss.append("/* Liste déroulante */").append(newline);
        // Unlike .lang-list, this list sets no position or display. It is therefore laid out in
        // normal flow below the summary instead of floating over the content.
        contenuMainCss.append(".navigation-chapitre ul {").append(newline);
        contenuMainCss.append("    margin: 0;").append(newline);
        contenuMainCss.append("    padding: 0.3em 0;").append(newline);
        contenuMainCss.append("    list-style: none;").append(newline);
        contenuMainCss.append("    border-radius: 8px;").append(newline);
        contenuMainCss.append("    background: white;").append(newline);
        contenuMainCss.append("    box-shadow: 0 3px 8px rgba(0, 0, 0, 0.15);").append(newline);
        contenuMainCss.append("    border: 1px solid #0080ff;").append(newline);
        contenuMainCss.append("}").append(newline).append(newline);
        
        // Only colours, border and shadow change in dark mode. Layout is identical to the light
        // list.
        contenuMainCss.append("body.mode-sombre .navigation-chapitre ul {").append(newline);
        contenuMainCss.append("    background-color: #333;").append(newline);
        contenuMainCss.append("    border-color: #666;").append(newline);
        contenuMainCss.append("    box-shadow: 0 3px 8px rgba(147, 197, 253, 0.3);").append(newline);
        contenuMainCss.append("    color: #eee;").append(newline);
        contenuMainCss.append("}").append(newline).append(newline);
        
        contenuMainCss.append("/* Items de liste */").append(newline);
        // margin 0 on the items lets the links' own 8px 16px padding alone set the spacing between
        // rows.
        contenuMainCss.append(".navigation-chapitre li {").append(newline);
        contenuMainCss.append("    margin: 0;").append(newline);
        contenuMainCss.append("}").append(newline).append(newline);
        
        contenuMainCss.append("/* Liens */").append(newline);
        // Links fill their row (display:block), so the whole padded row is clickable and takes the
        // hover background.
        contenuMainCss.append(".navigation-chapitre li a {").append(newline);
        contenuMainCss.append("    display: block;").append(newline);
        contenuMainCss.append("    padding: 8px 16px;").append(newline);
        contenuMainCss.append("    color: #0080ff;").append(newline);
        contenuMainCss.append("    text-decoration: none;").append(newline);
        contenuMainCss.append("    font-weight: 500;").append(newline);
        contenuMainCss.append("    transition: background-color 0.3s ease, color 0.3s ease;").append(newline);
        contenuMainCss.append("}").append(newline).append(newline);
        
        // The light hover uses a pale blue background with darker blue text, animated over 0.3s by
        // the link's transition.
        contenuMainCss.append(".navigation-chapitre li a:hover {").append(newline);
        contenuMainCss.append("    background-color: #e0f0ff;").append(newline);
        contenuMainCss.append("    color: #005999;").append(newline);
        contenuMainCss.append("}").append(newline).append(newline);
        
        contenuMainCss.append("/* Mode sombre liens */").append(newline);
        // This dark rule (0,2,2) outranks the light hover rule (0,2,2 as well, for
        // .navigation-chapitre li a:hover) by coming later, so the dark hover rule below is needed
        // to show a hover change.
        contenuMainCss.append("body.mode-sombre .navigation-chapitre li a {").append(newline);
        contenuMainCss.append("    color: #7db8ff;").append(newline);
        contenuMainCss.append("}").append(newline).append(newline);
        
        contenuMainCss.append("body.mode-sombre .navigation-chapitre li a:hover {").append(newline);
        contenuMainCss.append("    background-color: #555;").append(newline);
        contenuMainCss.append("    color: #cce4ff;").append(newline);
        contenuMainCss.append("}").append(newline);

        contenuMainCss.append("/* ")
                .append("-------------------------------").append(newline)
                .append("      bouton telecharger")
                .append(
                        newline)
                .append("------------------------------- */")
                .append(newline).append(newline)
                .append(newline)
                .append("/* Conteneur centré */")
                .append(newline).append(".telecharger-wrapper {")
                .append(newline).append("  display: flex;").append(newline).append(
                        "  justify-content: center;").append(newline)
                .append("  margin: 20px auto;").append(newline).append("}")
                .append(newline)
                .append(newline).append("/* Bouton de téléchargement */")
                .append(
                        newline)
                .append(newline).append(".telecharger-wrapper a  {")
                .append(newline).append("  background-color: #0080ff;").append(newline).append(
                        "  border: none;")
                .append(newline).append("     color: white;").append(newline).append(
                        "  border-radius: 8px;")
                .append(newline).append("  padding: 10px 16px;").append(newline).append(
                        "  cursor: pointer;")
                .append(newline)
                .append("  transition: background-color 0.3s ease, box-shadow 0.3s ease;")
                .append(
                        newline)
                .append("  display: flex;").append(newline).append("  align-items: center;").append(
                        newline)
                .append("  gap: 8px;").append(newline).append("}").append(newline)
                .append(
                        newline)
                .append("/* Survol du bouton entier */").append(newline).append(
                        newline)
                .append(".telecharger-wrapper  a:hover {")
                .append(newline)
                .append("    color: white;")
                .append(newline)
                .append("  background-color: #005999;").append(newline).append(
                        "  transform: translateY(-2px);")
                .append(newline)
                .append(
                        "  box-shadow: 0 3px 8px rgba(0, 0, 0, 0.2);")
                .append(newline).append("}").append(newline)
                .append(newline)
                .append(newline).append(
                        "/* Icône */")
                .append(newline)
                .append(".telecharger-wrapper  a::before {")
                .append(
                        newline)
                .append("  content: \"\ud83d\udce5\";")
                .append(newline).append("  font-size: 18px;").append(newline).append("}")
                .append(newline)
                .append(newline).append("/* Mode sombre */").append(newline).append(newline).append(
                        "body.mode-sombre .telecharger-wrapper a  {").append(newline).append(
                                "  background: #444;")
                .append(newline).append("  border: 1px solid #555;").append(newline).append("}").append(
                        newline)
                .append(newline)
                .append("body.mode-sombre .telecharger-wrapper a:hover  {").append(newline)
                .append(
                        "   background: #666;").append(newline).append(" transform: translateY(-2px);").append(
                        newline)
                .append("  box-shadow: 0 3px 8px rgba(0, 0, 0, 0.2);")
                .append(newline)
                .append("}").append(newline).append(" ");

        // The caller receives the buffer itself, not a String copy.
        return contenuMainCss;
    }

    /**
     * This field initializer runs before the constructor body, even though it appears after the
     * static builders, so parametre already holds an instance when the constructor reads the
     * folder path from it.
     */
    private Parametre parametre = new Parametre() ;

    /**
     * Builds all four sheets at once: each builder runs here exactly once, and each Fichier
     * receives the same folder, extension, language tag and service, differing only in base name
     * and content. ecrireFichier is invoked only from ecrireCss, not here.
     */
    public ReferentielCSS(ServiceReferentielBlog serviceReferentielBlog) {
        // The folder path comes from Parametre and is passed unchanged to all four Fichier
        // objects, so all four sheets share one target folder.
        Path pathDossierGeneratinoCSS = parametre.getPathAbsoluDossierGerationBlogCSS();
         // The extension is given as css, without a leading dot, and the same value is used for
         // all four sheets.
         String extension = "css";
         // Base names are passed exactly as written, including the space in the first one. Every
         // sheet is tagged Langue.Français, since none of the generated CSS text varies by
         // language.
         CommunCss = new Fichier(pathDossierGeneratinoCSS, "stile commun", extension, Langue.Français,getContenuCommunCss(), serviceReferentielBlog);
         mainCss = new Fichier(pathDossierGeneratinoCSS, "main", extension, Langue.Français,getContenuMainCss(), serviceReferentielBlog);
         headerCss = new Fichier(pathDossierGeneratinoCSS, "header", extension, Langue.Français, getContenuHeaderCss(), serviceReferentielBlog);
         footerCss = new Fichier(pathDossierGeneratinoCSS, "footer", extension, Langue.Français, getContenuFooterCss(), serviceReferentielBlog);
    }

    /**
     * Calls ecrireFichier in a fixed order: shared, main, header, footer. A repeated call repeats
     * the same four calls on the same objects. If one call throws an unchecked exception, the
     * files later in the order are not reached.
     */
    public void ecrireCss(){
        CommunCss.ecrireFichier();
        mainCss.ecrireFichier();
        headerCss.ecrireFichier();
        footerCss.ecrireFichier();
    }



}
