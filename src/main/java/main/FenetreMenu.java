/*
 * Main Swing menu of the blog tool. The green button rebuilds the blog referential from Odt
 * documents and then opens the editor. A second button opens the editor on the current
 * referential. The bottom row exports or imports the referential folder as a ZIP, or opens the
 * folder-choice window. All five buttons send their clicks to this frame, so actionPerformed picks
 * the action from the event source. One ServiceReferentielBlog is shared by both editor paths and
 * is replaced after a successful import.
 */
package main;

import dorlaNo.interfaceGraphique.blog.FenetreModifReferentielBlog;

import quabeMex.ServiceQuabeMex;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import main.option.FenetreChoixCHemin;
import main.option.ReferentielZipService;

import referentiel.ServiceReferentielBlog;
import referentiel.donnee.referentielElement.Odt;

public class FenetreMenu extends JFrame implements ActionListener {

	// SerialVersionUID
	private static final long serialVersionUID = 1L;

	// Taille de la frame
	final int LARGEUR_FRAME = 800;
	final int HAUTEUR_FRAME = 500;
	/**
	 * Used for both the x and y screen offsets.
	 */
	final int POSITION_FRAME = 300;

	// Panel general
	protected BorderLayout dispositionPanelGeneral = new BorderLayout();
	/**
	 * The center holds the blog buttons and the bottom edge holds the import/export row.
	 */
	protected JPanel panelGeneral = new JPanel(this.dispositionPanelGeneral);

	// Panel bouton gestion Blog
	protected GridLayout dispositionPanelGestionBlog = new GridLayout(2, 3);
	/**
	 * Holds the green button and PanelMajBlog, filling cells in the order they are added.
	 */
	protected JPanel panelGestionBlog = new JPanel(this.dispositionPanelGestionBlog); // panel pour afficher les boutons

	// Panel bouton mise a jour blog
	protected GridLayout dispositionPanelMajBlog = new GridLayout(1, 1);
	protected JPanel PanelMajBlog = new JPanel(this.dispositionPanelMajBlog);

	// Bouton pour le panel Blog
	protected JButton afichagGestionBlog = new JButton("Maj Blog à partir Odt");
	protected JButton afichagReferentiel = new JButton("Voir referentiel");

	// Panel Importer Exporter
	protected GridLayout dispositionPanelImportExport = new GridLayout(1, 3);
	/**
	 * With a non-zero row count, GridLayout derives the columns from the component count: the
	 * seven components added below give one row of seven cells. The four empty labels center the
	 * three buttons.
	 */
	protected JPanel panelImportExport = new JPanel(dispositionPanelImportExport);

	// Bouton importer exporter
	protected JButton exporterReferentiel = new JButton("exporter");
	protected JButton Option = new JButton("Option");
	protected JButton importerReferentiel = new JButton("importer");

	// Service MajBlog
	protected ServiceReferentielBlog serviceReferentielBlog = new ServiceReferentielBlog();

	public FenetreMenu() {

		// Action lors d'un click sur un bouton

		afichagGestionBlog.addActionListener(this);
		afichagReferentiel.addActionListener(this);

		// initialisation du panel afichagGestionBlog
		afichagGestionBlog.setBackground(Color.green);
		panelGestionBlog.add(afichagGestionBlog);
		PanelMajBlog.add(afichagReferentiel);
		// GridLayout ignores the BorderLayout constraint, so PanelMajBlog just takes the next cell
		// after the green button.
		panelGestionBlog.add(PanelMajBlog, BorderLayout.PAGE_END);

		exporterReferentiel.addActionListener(this);
		importerReferentiel.addActionListener(this);
		Option.addActionListener(this);

		// panel importer exporter
		panelImportExport.add(new JLabel(""));
		panelImportExport.add(new JLabel(""));
		panelImportExport.add(exporterReferentiel);
		panelImportExport.add(Option);
		panelImportExport.add(importerReferentiel);
		panelImportExport.add(new JLabel(""));
		panelImportExport.add(new JLabel(""));

		panelGeneral.add(panelGestionBlog, BorderLayout.CENTER);
		panelGeneral.add(panelImportExport, BorderLayout.PAGE_END);

		// Réglages de la fenêtre
		this.setTitle("Menu Gestion Blog");
		this.setBackground(Color.red);
		this.setForeground(Color.white);
		this.setDefaultCloseOperation(EXIT_ON_CLOSE);
		this.setContentPane(panelGeneral);
		this.pack();
		// Runs after pack, so the fixed 800 by 500 size replaces the packed size.
		this.setSize(LARGEUR_FRAME, HAUTEUR_FRAME);
		this.setLocation(POSITION_FRAME, POSITION_FRAME);
	}

	/**
	 * The cast holds because only JButtons are registered with this listener. The branches are
	 * separate ifs, but each click matches exactly one button.
	 */
	@Override
	public void actionPerformed(ActionEvent actionEvent) {

		// Récupérer le bouton qui a été cliqué
		JButton boutonClique = (JButton) actionEvent.getSource();

		// Vérifier quel bouton a été cliqué et effectuer l'action appropriée
		if (boutonClique.equals(afichagGestionBlog)) {
			// Collects the article Odts plus the presentation and recommendation Odts, and updates
			// the shared referential before the editor opens on it.
			ServiceQuabeMex serviceQuabeMex = new ServiceQuabeMex();
			ArrayList<Odt> OdtsDuDossier = serviceQuabeMex.getArticlesOdt();
			Odt presentation = serviceQuabeMex.getPresentationOdt();
			Odt recomendation = serviceQuabeMex.getRecomendationOdt();

			this.serviceReferentielBlog.majReferentielAPartirOdtDossier(OdtsDuDossier, presentation, recomendation);

			// Création d'une nouvelle fenêtre
			FenetreModifReferentielBlog fenetreModifReferentielBlog = new FenetreModifReferentielBlog(this,
					this.serviceReferentielBlog);

			// Afficher la nouvelle fenêtre
			fenetreModifReferentielBlog.setVisible(true);
		}

		// Opens the editor on the referential as it stands, without reading the Odt documents.
		if (boutonClique.equals(afichagReferentiel)) {
			// Création d'une nouvelle fenêtre
			FenetreModifReferentielBlog fenetreModifReferentielBlog = new FenetreModifReferentielBlog(this,
					this.serviceReferentielBlog);

			// Afficher la nouvelle fenêtre
			fenetreModifReferentielBlog.setVisible(true);
		}

		// The menu is disposed rather than hidden, so the folder-choice window takes over from it.
		if (boutonClique.equals(Option)) {
			FenetreChoixCHemin fenetreChoixCHemin = new FenetreChoixCHemin();
			fenetreChoixCHemin.setVisible(true);
			this.dispose();
		}

		if (boutonClique.equals(this.importerReferentiel)) {
			// The referential folder is read from a new Parametre on each click.
			Parametre p = new Parametre();
			Path dossierReferentiel = p.getPathDossierSaveReferentiel();
			// Ouvrir une fenêtre de sélection de fichier
			JFileChooser fileChooser = new JFileChooser();
			fileChooser.setDialogTitle("Choisir un fichier ZIP a importer");
			int userSelection = fileChooser.showOpenDialog(this);

			// Cancel or a dialog error leaves everything unchanged.
			if (userSelection == JFileChooser.APPROVE_OPTION) {
				// L'utilisateur a cliqué sur OK
				File fichierSource = fileChooser.getSelectedFile();

				try {
					// If the import throws, the error message is shown and the current service is
					// kept.
					ReferentielZipService.importerZipVersDossier(fichierSource.getAbsolutePath(), dossierReferentiel);
					// The menu then works on the imported referential.
					this.serviceReferentielBlog = new ServiceReferentielBlog();
					JOptionPane.showMessageDialog(this, "Importation reussie !");
				} catch (Exception ex) {
					JOptionPane.showMessageDialog(this, "Erreur d'importation : " + ex.getMessage(), "Erreur",
							JOptionPane.ERROR_MESSAGE);
				}
			}
		}

		if (boutonClique.equals(this.exporterReferentiel)) {
			Parametre p = new Parametre();
			Path dossierReferentiel = p.getPathDossierSaveReferentiel();
			// Ouvrir une fenêtre de sélection de fichier
			JFileChooser fileChooser = new JFileChooser();
			fileChooser.setDialogTitle("Choisir l'emplacement du fichier ZIP e creer");
			int userSelection = fileChooser.showSaveDialog(this);

			if (userSelection == JFileChooser.APPROVE_OPTION) {
				// L'utilisateur a cliqué sur OK
				File fichierDestination = fileChooser.getSelectedFile();

				// Assurez-vous que le fichier a une extension .zip
				if (!fichierDestination.getName().endsWith(".zip")) {
					// The check is case-sensitive: "sauvegarde" becomes "sauvegarde.zip", and
					// "sauvegarde.ZIP" becomes "sauvegarde.ZIP.zip".
					fichierDestination = new File(fichierDestination.getAbsolutePath() + ".zip");
				}

				try {
					// Packs the whole referential folder into the chosen ZIP, and any exception is
					// reported in an error dialog.
					ReferentielZipService.exporterDossierVersZip(dossierReferentiel,
							fichierDestination.getAbsolutePath());
					JOptionPane.showMessageDialog(this, "Exportation reussie !");
				} catch (Exception ex) {
					JOptionPane.showMessageDialog(this, "Erreur d'exportation : " + ex.getMessage(), "Erreur",
							JOptionPane.ERROR_MESSAGE);
				}
			}
		}

	}
}
