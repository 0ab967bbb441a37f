/*
 * Builds a Swing settings window that loads stored folder paths, file paths and blog details from
 * one Parametre object and lets the user change them. Each path button opens a folder or file
 * chooser that starts from the value Parametre currently holds, then shows the chosen absolute
 * path and passes it to Parametre's setter at once. The mail, domain, title, subtitle and key
 * fields are copied into Parametre only when ok succeeds. Both ok and the quit button close the
 * window and open FenetreMenu only while parametre.getCheminExiste() is true, so the window stays
 * open until that holds.
 */
package main.option;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import main.FenetreMenu;
import main.Parametre;

/**
 * The frame is its own ActionListener for all ten buttons, and actionPerformed tells them apart by
 * comparing the event source with each button field.
 */
public class FenetreChoixCHemin extends JFrame implements ActionListener
{
	private static final long serialVersionUID = 1L;
	/**
	 * The size constants are applied after pack, so the window always opens at 1000 by 700 pixels.
	 */
	final int LARGEUR_FRAME = 1000;
	final int HAUTEUR_FRAME = 700;
	/**
	 * The same value is used for both x and y, which places the window's top-left corner at (200,
	 * 200).
	 */
	final int POSITION_FRAME = 200;
	/**
	 * These strings mirror values held by parametre; each path branch in actionPerformed reloads
	 * its string from parametre before opening a chooser.
	 */
	private String pathQuabeMexArticle = "";
	private String pathDossierGerationBlog = "";
	private String pathDossierSaveReferentiel = "";
	private String pathOdtPresentation = "";
	private String pathOdtRecomendation = "";
	private String pathImageAvatar = "";
	private String mail = "";
	private String domaine = "";
	private String titreBlog = "";
	private String sousTitreBlog = "";
	private String pathDossierPartage = "";
	private String cleAPI = "";
	
	/**
	 * This is the only Parametre instance the window uses. The constructor reads from it, the path
	 * branches write to it immediately, and ok and retourMenu query it to decide whether the
	 * window may close.
	 */
	Parametre parametre;
	//LES BOUTONS
	protected JButton ok = new JButton("ok ");
	protected JButton retourMenu = new JButton("quitter sans rien modifier");
	protected JButton OptionAvance = new JButton("Aficher/Masquer option Avancer");
	
	/**
	 * Shared flag for the two advanced panels, the save-referentiel and blog-generation rows. It
	 * starts true, so both rows are shown when the window opens, and each OptionAvance click flips
	 * it.
	 */
	protected boolean visible = true;
	/**
	 * Each path button sits next to its JTextField in a 1-by-2 panel, with the field on the left
	 * and the button on the right.
	 */
	protected JButton boutonChoixPathQuabeMexArticle = new JButton("Changer chemin dossier des ODT des article de BLOG ");
	protected JButton boutonChoixPathOdtPresentation = new JButton("Changer chemin vers l'ODT contenant presentation a aficher au debut du blog ");
	protected JButton boutonChoixPathOdtRecomendation = new JButton("Changer chemin vers l'ODT contenant le contenu de la page recomendation ");
	protected JButton boutonChoixPathImageAvatar = new JButton("Changer chemin vers l'image servant d'avatar");
	protected JButton boutonChoixPathDossierSaveReferentiel = new JButton("Changer chemin du dossier ou le programme doit sauver les donne techniques qu'il utilise");
	protected JButton boutonChoixPathDossierGerationBlog = new JButton("Changer chemin du dossier ou le blog doit etre genere ");
	protected JButton boutonChoixPathDossierPartage = new JButton("Changer chemin du dossier partage ");
	
	/**
	 * Preferred width, in columns, for every text field; the fixed frame size set later still
	 * decides the final width.
	 */
	private int Longueur_texte = 100;
	//LES TEXTES (contenant les chemins)
	private JTextField AffichageChoixPathQuabeMexArticle = new JTextField(Longueur_texte);
	private JTextField AffichageChoixPathOdtPresentation = new JTextField(Longueur_texte);
	private JTextField AffichageChoixPathOdtRecomendation = new JTextField(Longueur_texte);
	private JTextField AffichageChoixPathImageAvatar = new JTextField(Longueur_texte);
	private JTextField AffichageChoixPathDossierSaveReferentiel = new JTextField(Longueur_texte);
	private JTextField AffichageChoixPathDossierGerationBlog = new JTextField(Longueur_texte);
	private JTextField AffichageChoixPathDossierPartage = new JTextField(Longueur_texte);
	
	private JLabel texteMail = new JLabel("ecrivez votre mail (exemple toto@proton.me) : ");
	private JLabel texteDomaine = new JLabel("ecrivez l'adresse de votre blog(exemple https://www.toto.fr) : ");
	private JLabel texteTitreBlog = new JLabel("ecrivez le titre de votre blog(exemple : le blog de toto) : ");
	private JLabel texteSousTitreBlog = new JLabel("ecrivez le sous titre de votre blog(exemple : les cours de jardinage de toto) : ");
	private JLabel texteCleAPI = new JLabel("donner votre cle API(disponible sur https://platform.openai.com/settings/organization/billing/overview) : ");
	/**
	 * These five fields are read only in ok(), and their text is passed to Parametre without any
	 * checks.
	 */
	private JTextField AffichagechoixMail = new JTextField(Longueur_texte);
	private JTextField AffichagechoixDomaine = new JTextField(Longueur_texte);
	private JTextField AffichagechoixTitreBlog = new JTextField(Longueur_texte);
	private JTextField AffichagechoixSousTitreBlog = new JTextField(Longueur_texte);
	private JTextField AffichagechoixCleAPI = new JTextField(Longueur_texte);
	
	private JPanel espace = new JPanel();
	/**
	 * Used as a one-line status area at the bottom of the grid; it starts with a prompt and ok()
	 * overwrites it with the list of missing folders.
	 */
	private JTextField MessageErreur = new JTextField(Longueur_texte);

	
	//dispositions panels pour mise en forme
	protected BorderLayout dispositionPanelGeneral = new BorderLayout();
	protected JPanel panelGeneral = new JPanel(dispositionPanelGeneral);
	
	/**
	 * Fourteen components are added to this grid, so with 15 rows and one column the last row
	 * stays empty.
	 */
	protected GridLayout dispositionPanelChoixChemin = new GridLayout(15,1);
	protected JPanel PanelChoixChemin = new JPanel(dispositionPanelChoixChemin);
	
	protected GridLayout dispositionPathQuabeMexArticle = new GridLayout(1,2);
	protected JPanel PanelPathQuabeMexArticle = new JPanel(dispositionPathQuabeMexArticle);
	
	/**
	 * Not attached to any panel in this class.
	 */
	protected GridLayout dispositionCheminFichierZaltaVik = new GridLayout(1,2);
	
	protected GridLayout dispositionPathOdtPresentation = new GridLayout(1,2);
	protected JPanel PanelPathOdtPresentation = new JPanel(dispositionPathOdtPresentation);
	
	protected GridLayout dispositionPathOdtRecomendation = new GridLayout(1,2);
	protected JPanel PanelPathOdtRecomendation = new JPanel(dispositionPathOdtRecomendation);
	
	protected GridLayout dispositionPathImageAvatar = new GridLayout(1,2);
	protected JPanel PanelPathImageAvatar = new JPanel(dispositionPathImageAvatar);
	
	protected GridLayout dispositionPathDossierSaveReferentiel = new GridLayout(1,2);
	protected JPanel PanelPathDossierSaveReferentiel = new JPanel(dispositionPathDossierSaveReferentiel);
	
	protected GridLayout dispositionPathDossierGerationBlog = new GridLayout(1,2);
	protected JPanel PanelPathDossierGerationBlog = new JPanel(dispositionPathDossierGerationBlog);
	
	protected GridLayout dispositionPathDossierPartage = new GridLayout(1,2);
	protected JPanel PanelPathDossierPartage = new JPanel(dispositionPathDossierPartage);

	protected GridLayout dispositionMail = new GridLayout(1,2);
	protected JPanel PanelMail = new JPanel(dispositionMail);
	
	protected GridLayout dispositionDomaine = new GridLayout(1,2);
	protected JPanel PanelDomaine = new JPanel(dispositionDomaine);
	
	protected GridLayout dispositionTitre = new GridLayout(1,2);
	protected JPanel PanelTitre = new JPanel(dispositionTitre);
	
	protected GridLayout dispositionSousTitre = new GridLayout(1,2);
	protected JPanel PanelSousTitre = new JPanel(dispositionSousTitre);
	
	protected GridLayout dispositionCleAPI = new GridLayout(1,2);
	protected JPanel PanelCleAPI = new JPanel(dispositionCleAPI);
	
	/**
	 * Two rows of three cells: the first row holds three empty labels as spacers, so the three
	 * buttons fill the second row.
	 */
	protected GridLayout dispositionButon = new GridLayout(2,3);
	protected JPanel panelButon = new JPanel(dispositionButon);
	
	/**
	 * Reads every stored value from parametre, copies it into the matching field, registers the
	 * buttons, nests the row panels into the grid, and sizes the frame.
	 */
	public FenetreChoixCHemin() 
	{
		//on declare un objet parametre : celui qui sauve et recupere les donnes
		parametre = new Parametre();
		
		// The seven path getters return objects that are turned into text with toString, while
		// mail, domain, title, subtitle and key come back as strings and go straight into their
		// fields.
		this.pathQuabeMexArticle = parametre.getPathQuabeMexArticle().toString();
		this.pathOdtPresentation = parametre.getPathOdtPresentation().toString();
		this.pathOdtRecomendation = parametre.getPathOdtRecomendation().toString();
		this.pathImageAvatar = parametre.getPathImageAvatar().toString();
		this.pathDossierSaveReferentiel = parametre.getPathDossierSaveReferentiel().toString();
		this.pathDossierGerationBlog = parametre.getPathDossierGerationBlog().toString();
		this.mail = parametre.getMail();
		this.domaine = parametre.getDomaine();
		this.titreBlog = parametre.getTitreBlog();
		this.sousTitreBlog = parametre.getSousTitreBlog();
		this.pathDossierPartage = parametre.getPathDossierPartage().toString();
		this.cleAPI = parametre.getCleAPI();
	
		
		//On initialise l'affichage des chemins
		this.AffichageChoixPathQuabeMexArticle.setText(this.pathQuabeMexArticle);
		this.AffichageChoixPathOdtPresentation.setText(this.pathOdtPresentation);
		this.AffichageChoixPathOdtRecomendation.setText(this.pathOdtRecomendation);
		this.AffichageChoixPathImageAvatar.setText(this.pathImageAvatar);
		this.AffichageChoixPathDossierSaveReferentiel.setText(this.pathDossierSaveReferentiel);
		this.AffichageChoixPathDossierGerationBlog.setText(this.pathDossierGerationBlog);
	
		this.AffichagechoixMail.setText(this.mail);
		this.AffichagechoixDomaine.setText(this.domaine);
		this.AffichagechoixTitreBlog.setText(this.titreBlog);
		this.AffichagechoixSousTitreBlog.setText(this.sousTitreBlog);
		this.AffichageChoixPathDossierPartage.setText(this.pathDossierPartage);
		this.AffichagechoixCleAPI.setText(this.cleAPI);
		
		this.MessageErreur.setText("veuillez choisir des chemins");
		// All ten buttons register this same listener, which is why actionPerformed has to compare
		// the source against each button.
		ok.addActionListener(this);
		OptionAvance.addActionListener(this);
		
		retourMenu.addActionListener(this);
		boutonChoixPathQuabeMexArticle.addActionListener(this);
		boutonChoixPathOdtPresentation.addActionListener(this);
		boutonChoixPathOdtRecomendation.addActionListener(this);
		boutonChoixPathImageAvatar.addActionListener(this);
		boutonChoixPathDossierSaveReferentiel.addActionListener(this);
		boutonChoixPathDossierGerationBlog.addActionListener(this);
		boutonChoixPathDossierPartage.addActionListener(this);
		
		//MISE EN FORME AVEC LES BOUTONS
		this.panelButon.add(new JLabel(""));
		this.panelButon.add(new JLabel(""));
		this.panelButon.add(new JLabel(""));
		
		ok.setBackground(Color.GREEN);
		retourMenu.setBackground(Color.red);
		
		this.panelButon.add(ok);
		this.panelButon.add(this.OptionAvance);
		this.panelButon.add(retourMenu);
		
		//MISE EN FORME DU PANEL CHOIX CHEMIN
		this.PanelPathQuabeMexArticle.add(this.AffichageChoixPathQuabeMexArticle);
		this.PanelPathQuabeMexArticle.add(this.boutonChoixPathQuabeMexArticle);
		
		this.PanelPathOdtPresentation.add(this.AffichageChoixPathOdtPresentation);
		this.PanelPathOdtPresentation.add(this.boutonChoixPathOdtPresentation);
		
		this.PanelPathOdtRecomendation.add(this.AffichageChoixPathOdtRecomendation);
		this.PanelPathOdtRecomendation.add(this.boutonChoixPathOdtRecomendation);
		
		this.PanelPathImageAvatar.add(this.AffichageChoixPathImageAvatar);
		this.PanelPathImageAvatar.add(this.boutonChoixPathImageAvatar);
		
		this.PanelPathDossierSaveReferentiel.add(this.AffichageChoixPathDossierSaveReferentiel);
		this.PanelPathDossierSaveReferentiel.add(this.boutonChoixPathDossierSaveReferentiel);
		
		this.PanelPathDossierGerationBlog.add(this.AffichageChoixPathDossierGerationBlog);
		this.PanelPathDossierGerationBlog.add(this.boutonChoixPathDossierGerationBlog);
		
		this.PanelMail.add(this.texteMail);
		this.PanelMail.add(this.AffichagechoixMail);
		
		this.PanelDomaine.add(this.texteDomaine);
		this.PanelDomaine.add(this.AffichagechoixDomaine);
		
		this.PanelTitre.add(this.texteTitreBlog);
		this.PanelTitre.add(this.AffichagechoixTitreBlog);
		
		this.PanelSousTitre.add(this.texteSousTitreBlog);
		this.PanelSousTitre.add(this.AffichagechoixSousTitreBlog);
		
		this.PanelPathDossierPartage.add(AffichageChoixPathDossierPartage);
		this.PanelPathDossierPartage.add(boutonChoixPathDossierPartage);
		
		this.PanelCleAPI.add(texteCleAPI);
		this.PanelCleAPI.add(AffichagechoixCleAPI);
		
		
		
		// Applies the initial true value of visible, so the advanced rows are shown until the
		// first OptionAvance click.
		this.PanelPathDossierSaveReferentiel.setVisible(visible);
		this.PanelPathDossierGerationBlog.setVisible(visible);
		
		
		
		//MISE EN FORME DU PANEL PATH
		this.PanelChoixChemin.add(this.PanelPathQuabeMexArticle);
		this.PanelChoixChemin.add(this.PanelPathOdtPresentation);
		this.PanelChoixChemin.add(this.PanelPathOdtRecomendation);
		this.PanelChoixChemin.add(this.PanelPathImageAvatar);
		this.PanelChoixChemin.add(this.PanelMail);
		this.PanelChoixChemin.add(this.PanelDomaine);
		this.PanelChoixChemin.add(this.PanelTitre);
		this.PanelChoixChemin.add(this.PanelSousTitre);
		this.PanelChoixChemin.add(this.PanelPathDossierSaveReferentiel);
		this.PanelChoixChemin.add(this.PanelPathDossierGerationBlog);
		this.PanelChoixChemin.add(this.PanelPathDossierPartage);
		this.PanelChoixChemin.add(this.PanelCleAPI);
		this.PanelChoixChemin.add(this.espace);
		this.PanelChoixChemin.add(this.MessageErreur);
	
		
		//MISE EN FORME DU PANEL GETERAL
		this.panelGeneral.add(this.PanelChoixChemin, BorderLayout.PAGE_START);
		this.panelGeneral.add(this.panelButon, BorderLayout.PAGE_END);
		
		//MISE A JOUR DE LA FENETRE
	       this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	       this.setContentPane(panelGeneral);
	       // pack computes a preferred size first, and setSize then replaces it with the fixed
	       // dimensions.
	       this.pack();
	       this.setSize(LARGEUR_FRAME,HAUTEUR_FRAME);
	       this.setLocation(POSITION_FRAME,POSITION_FRAME);
	    
	}
	
	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		//on recupere l'objet concerner
		JButton boutonClique = (JButton) actionEvent.getSource();

		// These are independent if blocks rather than else-if, but a source can equal only one
		// button field, so exactly one branch runs per click.
		if(boutonClique.equals(this.ok))
		{
			this.ok();
		}
		

		
		if(boutonClique.equals(this.retourMenu))
		{
			this.retourMenu();
		}

		
		// The chooser starts from the value stored in parametre, not from the text field, so text
		// typed by hand into a path field is ignored here. If the user cancels, the chooser
		// returns that same stored value, and it is written back unchanged to both the field and
		// parametre.
		if(boutonClique.equals(this.boutonChoixPathDossierSaveReferentiel))
		{
			this.pathDossierSaveReferentiel = this.parametre.getPathDossierSaveReferentiel().toString();
			this.pathDossierSaveReferentiel = this.choisirDossier("changer chemin Dossier Save Referentiel", this.pathDossierSaveReferentiel);
			
			this.AffichageChoixPathDossierSaveReferentiel.setText(this.pathDossierSaveReferentiel);
			this.parametre.setPathDossierSaveReferentiel(this.pathDossierSaveReferentiel);
		}
		
		if(boutonClique.equals(this.boutonChoixPathDossierGerationBlog))
		{
			this.pathDossierGerationBlog = this.parametre.getPathDossierGerationBlog().toString();
			this.pathDossierGerationBlog = this.choisirDossier("changer chemin Dossier Geration Blog", this.pathDossierGerationBlog);
			this.AffichageChoixPathDossierGerationBlog.setText(this.pathDossierGerationBlog);
			this.parametre.setPathDossierGerationBlog(this.pathDossierGerationBlog);
		}
		
		// The article, referentiel, generation and shared locations are folders and use
		// choisirDossier; presentation, recommendation and avatar are single files and use
		// choisirFichier.
		if(boutonClique.equals(this.boutonChoixPathQuabeMexArticle))
		{
			this.pathQuabeMexArticle = this.parametre.getPathQuabeMexArticle().toString();
			this.pathQuabeMexArticle = this.choisirDossier("changer chemin Dossier Odt Article", this.pathQuabeMexArticle);
			this.AffichageChoixPathQuabeMexArticle.setText(this.pathQuabeMexArticle);
			this.parametre.setPathQuabeMexArticle(this.pathQuabeMexArticle);
		}
		
		// For files, choisirFichier opens the dialog in the file's parent folder when that folder
		// exists.
		if(boutonClique.equals(this.boutonChoixPathOdtPresentation))
		{
			this.pathOdtPresentation = this.parametre.getPathOdtPresentation().toString();
			this.pathOdtPresentation = this.choisirFichier("changer chemin fichier Odt Presentation", this.pathOdtPresentation);
			this.AffichageChoixPathOdtPresentation.setText(this.pathOdtPresentation);
			this.parametre.setPathOdtPresentation(this.pathOdtPresentation);
		}
		
		if(boutonClique.equals(this.boutonChoixPathOdtRecomendation))
		{
			this.pathOdtRecomendation = this.parametre.getPathOdtRecomendation().toString();
			this.pathOdtRecomendation = this.choisirFichier("changer chemin fichier Odt Recomendation", this.pathOdtRecomendation);
			this.AffichageChoixPathOdtRecomendation.setText(this.pathOdtRecomendation);
			this.parametre.setPathOdtRecomendation(this.pathOdtRecomendation);
		}
		
		if(boutonClique.equals(this.boutonChoixPathImageAvatar))
		{
			this.pathImageAvatar = this.parametre.getPathImageAvatar().toString();
			this.pathImageAvatar = this.choisirFichier("changer chemin fichier Image Avatar", this.pathImageAvatar);
			this.AffichageChoixPathImageAvatar.setText(this.pathImageAvatar);
			this.parametre.setPathImageAvatar(this.pathImageAvatar);
		}
		
		if(boutonClique.equals(this.boutonChoixPathDossierPartage))
		{
			this.pathDossierPartage = this.parametre.getPathDossierPartage().toString();
			this.pathDossierPartage = this.choisirDossier("changer chemin Dossier Partage", this.pathDossierPartage);
			this.AffichageChoixPathDossierPartage.setText(this.pathDossierPartage);
			this.parametre.setPathDossierPartage(this.pathDossierPartage);
		}
		
		// Each click switches the advanced panels between shown and hidden. revalidate is needed
		// because the grid must re-layout after a child's visibility changes.
		if(boutonClique.equals(this.OptionAvance))
		{
			visible = !visible;
			this.PanelPathDossierSaveReferentiel.setVisible(visible);
			this.PanelPathDossierGerationBlog.setVisible(visible);
			this.revalidate();
	        this.repaint();
		}
	}
	
	/**
	 * Commits the five free-text fields and leaves the window only when parametre reports that the
	 * required paths exist. Otherwise it leaves parametre untouched and puts an explanation in the
	 * status field.
	 */
	protected void ok() {
		// Path values need no copying here because each path button already passed its result to
		// parametre when it was chosen.
		if(this.parametre.getCheminExiste())
		{
			
			this.parametre.setMail(this.AffichagechoixMail.getText());
			this.parametre.setDomaine(this.AffichagechoixDomaine.getText());
			this.parametre.setTitreBlog(this.AffichagechoixTitreBlog.getText());
			this.parametre.setSousTitreBlog(this.AffichagechoixSousTitreBlog.getText());
			this.parametre.setCleAPI(this.AffichagechoixCleAPI.getText());
			// retourMenu checks getCheminExiste again, which returns the same answer here, so this
			// call always disposes the window and opens the menu.
			this.retourMenu();
		}
		else //si un des chemins n'existe pas on avertie l'utilisateur
		{
			// The message is shown in the MessageErreur field at the bottom of the grid, replacing
			// the initial prompt. It names each folder that the three per-folder getters below
			// report missing.
			String messageErreur = "les chemins n'exitent pas tous,avant de passer a la suite veuillez selectioner des chemins qui existe\n";
			if(!this.parametre.getQuabeMexArticleExiste())
			{
				messageErreur += "Le dossier des ODT article n'existe pas"+"\n";
			}
			if(!this.parametre.getDossierSaveReferentielExiste())
			{
				messageErreur += "Le dossier save referentiel n'existe pas"+"\n";
			}
			
			if(!this.parametre.getDossierGerationBlogExiste())
			{
				messageErreur += "Le dossier ou generer le blog n'existe pas"+"\n";
			}
			
			
			// A JTextField's default document turns newlines into spaces, so the header and the
			// per-folder lines appear run together on one line. When none of the three checks
			// fails, only the header is shown.
			this.MessageErreur.setText(messageErreur);
		}
	}
	
	/**
	 * Does nothing while getCheminExiste is false, so the quit button then leaves the window open.
	 * Path choices already passed to parametre's setters are not undone here; only the unsaved
	 * text fields are dropped.
	 */
	protected void retourMenu()
	{
		if(this.parametre.getCheminExiste())
		{
		//on ferme cette fenetre
        this.dispose();

        //on ouvre la fenetre menu
        FenetreMenu fenetreMenu = new FenetreMenu();
        fenetreMenu.setVisible(true);
		}
	}
	  
	/**
	 * Opens a modal folder-only chooser and returns the chosen folder's absolute path, or
	 * cheminDefault unchanged on any other outcome. Unlike choisirFichier, it passes cheminDefault
	 * straight to setCurrentDirectory, without taking a parent folder or checking that the path
	 * exists.
	 */
	private String choisirDossier(String titre,String cheminDefault) {
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle(titre);
        
        File filedefault = new File(cheminDefault);
        chooser.setCurrentDirectory(filedefault);
        
        // Ne montrer que les dossiers
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // Removes the "All files" filter entry, so the dialog offers folder selection alone.
        chooser.setAcceptAllFileFilterUsed(false);

        // With a null parent, the dialog is not tied to this frame. It blocks the event-handling
        // call until the user closes it.
        int result = chooser.showOpenDialog(null);
        // Cancelling, closing the dialog or an error all give a result other than APPROVE_OPTION,
        // so the caller gets its old value back.
        if (result == JFileChooser.APPROVE_OPTION) {
            File selectedDir = chooser.getSelectedFile();
            return selectedDir.getAbsolutePath();
        } else {
            // Returning the default lets the caller write back the same value without checking
            // whether the user cancelled.
            return cheminDefault;
        }
    }
	
	/**
	 * Opens a modal file-only chooser that starts in the folder holding cheminDefault and returns
	 * the selected file's absolute path, or cheminDefault on cancel.
	 */
	private String choisirFichier(String titre, String cheminDefault) {
		JFileChooser fileChooser = new JFileChooser();
		if(titre != null)
		{
			// On met le titre de la boite de dialogue.
			fileChooser.setDialogTitle(titre);

		}

		// Example: for "/docs/presentation.odt", isDirectory is false, so the parent "/docs" is
		// used and the chooser opens there if it exists. A bare name such as "presentation.odt"
		// has no parent, so getParentFile returns null and the chooser keeps its own starting
		// folder.
		if (cheminDefault != null && !cheminDefault.isEmpty())
		{
			File fichierOuDossier = new File(cheminDefault);

			// IMPORTANT : si c'est un fichier => on prend le dossier parent
			File dossier;

			// A path that does not exist at all also fails isDirectory, so its parent is tried as
			// the starting folder.
			if (fichierOuDossier.isDirectory())
			{
				// cheminDefault est un dossier → on le prend tel quel
				dossier = fichierOuDossier;
			}
			else
			{
				// cheminDefault est un fichier → on prend son dossier parent
				dossier = fichierOuDossier.getParentFile();
			}

			// On sécurise : on vérifie que ce dossier existe vraiment
			if (dossier != null && dossier.exists() && dossier.isDirectory())
			{
				fileChooser.setCurrentDirectory(dossier);
			}
		}

		// On indique qu'on veut sélectionner un fichier uniquement.
		fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

		// On interdit les sélections multiples.
		fileChooser.setMultiSelectionEnabled(false);

		// On affiche la boîte de dialogue.
		int resultat = fileChooser.showOpenDialog(null);

		// Si l'utilisateur a choisi un fichier et cliqué sur "Ouvrir".
		if (resultat == JFileChooser.APPROVE_OPTION)
		{
			// On récupère le fichier choisi.
			File fichierSelectionne = fileChooser.getSelectedFile();

			// On renvoie le chemin absolu du fichier.
			return fichierSelectionne.getAbsolutePath();
		}

		// Si l'utilisateur annule, on garde l'ancien chemin.
		return cheminDefault;
	}

}
