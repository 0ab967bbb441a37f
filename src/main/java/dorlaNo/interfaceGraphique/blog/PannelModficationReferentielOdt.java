/*
 * A Swing panel for editing the blog's article (Odt) entries, built on the shared referential
 * editing panel. It shows a main table bound to the article model and a filter table over a
 * ModeleFiltreDonnee of an empty Odt, with a one-row checkbox table that switches filter columns
 * on and off. Each Categorie column in both tables is edited through a combo box, and each table
 * has its own box. One actionPerformed handles the three buttons (generate blog, translate the
 * selected article, translate presentation and recommendation) and selections in both boxes, and
 * shows any exception in a dialog. Category refreshes are requested from the owning window, and
 * rafraichirlisteBox rebuilds both boxes, both models and the cell editors.
 */
package dorlaNo.interfaceGraphique.blog;

import dorlaNo.interfaceGraphique.ModeleFiltreBoolean;
import dorlaNo.interfaceGraphique.ModeleFiltreDonnee;
import dorlaNo.interfaceGraphique.PannelModficationReferentiel;

import zaltaVik.ServiceZaltaVik;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import referentiel.donnee.referentielElement.Categorie;
import referentiel.donnee.referentielElement.Odt;
import referentiel.donnee.referentielElement.ResultatControl;

import traduction.FenetreTraduction;
import traduction.Langue;

public class PannelModficationReferentielOdt extends PannelModficationReferentiel {

	/**
	 * Typed copy of the model also passed to the superclass, kept here to reach ajout, supprimer,
	 * restaurer and rafraichir.
	 */
	private ModeleModfifReferentielOdt model;

	private static final long serialVersionUID = -3488126447708011815L;

	/**
	 * One combo box per table, so the main table's Categorie editor and the filter table's editor
	 * never share a component.
	 */
	private CategorieBox CategorieBox;
	private CategorieBox CategorieBoxFiltre;

	

	private JTableCategorie jTableOdt;

	private JTableCategorieFiltre jTableOdtFiltreDonne;

	private FenetreModifReferentielBlog fenetreModifReferentielBlog;

	private JButton lancerTraductionArticle = new JButton("Traduction Article Selectionne");
	private JButton lancerTraductionPresentationEtRecomendation = new JButton("Traduction presentation et recomendation");
	private JButton genererBLog = new JButton("generer BLog");

	/**
	 * The category boxes must exist before creationFiltre and JtableReferentiel run, because both
	 * reach the overridden misEnformeJtable, which reads CategorieBox.
	 */
	public PannelModficationReferentielOdt(FenetreModifReferentielBlog fenetreModifReferentielBlog,
			ModeleModfifReferentielOdt model) {
		super(model, new ModeleFiltreDonnee(new Odt()), fenetreModifReferentielBlog);
		this.model = model;
		this.model.setPanel(this);
		this.fenetreModifReferentielBlog = fenetreModifReferentielBlog;
		this.CategorieBox = new CategorieBox(this.fenetreModifReferentielBlog.getReferentielBlog());
		this.CategorieBox.addActionListener(this);
		this.CategorieBoxFiltre = new CategorieBox(this.fenetreModifReferentielBlog.getReferentielBlog());
		this.CategorieBoxFiltre.addActionListener(this);
		creationFiltre();
		JtableReferentiel();
		// Articles are not added by hand on this panel, so the inherited add button is hidden.
		this.ajout.setVisible(false);
		this.genererBLog.setBackground(Color.GREEN);
		lancerTraductionArticle.addActionListener(this);
		lancerTraductionPresentationEtRecomendation.addActionListener(this);
		genererBLog.addActionListener(this);
		this.panelButon.setLayout(new GridLayout(2, 5));
		JPanel espaceNoire1 = new JPanel();
		espaceNoire1.setBackground(Color.black);
		JPanel espaceNoire2 = new JPanel();
		espaceNoire2.setBackground(Color.black);
		JPanel espaceNoire3 = new JPanel();
		espaceNoire3.setBackground(Color.black);
		JPanel espaceNoire4 = new JPanel();
		espaceNoire4.setBackground(Color.black);
		JPanel espaceNoire5 = new JPanel();
		espaceNoire5.setBackground(Color.black);
		panelButon.add(espaceNoire1);
		panelButon.add(genererBLog);
		panelButon.add(lancerTraductionArticle);
		panelButon.add(lancerTraductionPresentationEtRecomendation);
		panelButon.add(espaceNoire2);
		misEnformeJtable(this.jTableReferentiel);
		misEnformeJtableFiltre(this.jTableFiltreDonne);

		this.titre.setText("ARTICLE DE BLOG");
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		// The superclass handles its own buttons first, and this method then handles only the
		// sources declared here.
		super.actionPerformed(actionEvent);
		Object source = actionEvent.getSource();

		try {
			// Vérifier si l'événement provient d'un JButton
			if (source instanceof JButton) {
				JButton boutonClique = (JButton) source;

				// The blog is written only when the referential's global control result is OK;
				// otherwise the referential is reloaded with its control result kept and nothing
				// is written.
				if (boutonClique.equals(this.genererBLog)) {
					ResultatControl resultatControlFenetre = this.fenetreModifReferentielBlog.getReferentiel()
							.getResultatControlGlobal();
					if (resultatControlFenetre.isOk()) {
						ServiceZaltaVik serviceZaltaVik = new ServiceZaltaVik(
								this.fenetreModifReferentielBlog.getReferentielBlog());
						serviceZaltaVik.ecrireBlog();
						JOptionPane.showConfirmDialog(null,
								"la generation est finit vous pouvez quitter l'aplication si vous le voulez", "ok",
								JOptionPane.DEFAULT_OPTION);
					} else {
						this.fenetreModifReferentielBlog.getReferentiel().chargerReferentielEnConservantResultatControl();

					}

				} else if (boutonClique.equals(lancerTraductionArticle)) {
					FenetreTraduction fenetreTraduction = new FenetreTraduction(this.fenetreModifReferentielBlog,
							this.fenetreModifReferentielBlog.referentieleBlog);
					fenetreTraduction.setVisible(true);
				} else if (boutonClique.equals(lancerTraductionPresentationEtRecomendation)) {
					// This inner catch reports a failure itself, so the outer catch is not
					// reached. Languages translated before the failure stay translated, and the
					// loop stops at the failing one.
					try {
						// French is always the source, and every other Langue value is a target,
						// so n languages give n-1 calls.
						for (Langue l : Langue.values()) {
							if (!l.equals(Langue.Français)) {
								this.fenetreModifReferentielBlog.getReferentielBlog()
										.traduirePresentationEtRecomendation(Langue.Français, l);
							}
						}
						JOptionPane.showMessageDialog(null, "La traduction est finie", "OK",
								JOptionPane.DEFAULT_OPTION);

					} catch (Exception e) {
						e.printStackTrace();
						JOptionPane.showConfirmDialog(null,
								"la traduction c'est interopu à cause de  l'erreur" + e.toString(), "Ko",
								JOptionPane.DEFAULT_OPTION);
					}

				}
			}

			else if (source instanceof CategorieBox) {
				// Both boxes send events to this listener, and the identity check picks the table
				// whose editors are rebuilt.
				CategorieBox clique = (CategorieBox) source;

				if (clique.equals(this.CategorieBox)) {

					misEnformeJtable(this.jTableReferentiel);

				} else if (clique.equals(this.CategorieBoxFiltre)) {
					misEnformeJtableFiltre(this.jTableFiltreDonne);

				}

			}
		}

		catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showConfirmDialog(null, "l'action c'est interopu à cause de l'erreur : " + e.toString(), "Ko",
					JOptionPane.DEFAULT_OPTION);
		}
	}

	/**
	 * Runs the model's add and then refreshes the window's error display, because the add can
	 * change the control result.
	 */
	@Override
	protected void ajout() {
		model.ajout();
		this.fenetreModifReferentiel.majAffichageErreur();
	}

	@Override
	protected void suprimer() {

		// getSelectedRow returns -1 when no row is selected, and that value is passed to the model
		// unchanged.
		model.supprimer(jTableReferentiel.getSelectedRow());
		this.fenetreModifReferentiel.majAffichageErreur();
	}

	public void restaurer() {
		model.restaurer();
	}

	/**
	 * After the base formatting, every column whose class is Categorie gets a new
	 * DefaultCellEditor wrapping the main box, replacing any editor set before. All such columns
	 * share that one box.
	 */
	@Override
	protected void misEnformeJtable(JTable jTable) {
		super.misEnformeJtable(jTable);
		for (int i = 0; i < jTable.getColumnCount(); i++) {
			if (jTable.getColumnClass(i) == Categorie.class) {

				jTable.getColumnModel().getColumn(i).setCellEditor(new DefaultCellEditor(this.CategorieBox));
			}
		}

	}

	/**
	 * Calls the base formatting directly rather than the override, so the filter table only ever
	 * receives editors on CategorieBoxFiltre.
	 */
	protected void misEnformeJtableFiltre(JTable jTable) {
		super.misEnformeJtable(jTable);
		for (int i = 0; i < jTable.getColumnCount(); i++) {
			if (jTable.getColumnClass(i) == Categorie.class) {

				jTable.getColumnModel().getColumn(i).setCellEditor(new DefaultCellEditor(this.CategorieBoxFiltre));
			}
		}

	}

	/**
	 * Each box's listener is removed while it is rebuilt, so events fired during the rebuild do
	 * not reach actionPerformed and reformat the tables part way through.
	 */
	public void rafraichirlisteBox() {
		this.CategorieBox.removeActionListener(this);
		this.CategorieBox.rafraichir();
		this.CategorieBox.addActionListener(this);
		this.CategorieBoxFiltre.removeActionListener(this);
		this.CategorieBoxFiltre.rafraichir();
		this.CategorieBoxFiltre.addActionListener(this);
		
		// Editors are attached to table columns, so they are attached again after both models
		// refresh.
		model.rafraichir();
		this.modelFiltreDonnee.rafraichir();
		misEnformeJtable(this.jTableReferentiel);
		misEnformeJtableFiltre(this.jTableFiltreDonne);

	}

	/**
	 * Creates the main table, registers it as jTableReferentiel for the superclass, and places its
	 * scroll pane in the centre of panelListe.
	 */
	@Override
	protected void JtableReferentiel() {

		jTableOdt = new JTableCategorie(model, this.fenetreModifReferentielBlog);

		this.jTableReferentiel = jTableOdt;

		// Enlever l'en-tête
		jTableOdt.setTableHeader(null);
		// Every change to the main model, including a cell edit, refreshes the window's error
		// display.
		jTableOdt.getModel().addTableModelListener(new TableModelListener() {

			@Override
			public void tableChanged(TableModelEvent e) {
				fenetreModifReferentiel.majAffichageErreur();

			}
		});

		misEnformeJtable(jTableOdt);

		// Ajouter le JTable à un JScrollPane pour permettre le scrolling
		JScrollPane listScroller = new JScrollPane(jTableOdt);
		listScroller.setPreferredSize(new Dimension(largeurJtableRef, hauteurJtableRef));

		// Ajouter le JScrollPane au panel
		panelListe.add(listScroller, BorderLayout.CENTER);
	}

	/**
	 * Builds the filter table and the checkbox row under it, then places the whole filter panel
	 * above the main table.
	 */
	@Override
	protected void creationFiltre() {

		
		jTableOdtFiltreDonne = new JTableCategorieFiltre(modelFiltreDonnee);
		this.jTableFiltreDonne = jTableOdtFiltreDonne;

		// Désactiver le réarrangement et le redimensionnement des colonnes
		jTableOdtFiltreDonne.getTableHeader().setReorderingAllowed(false);
		jTableOdtFiltreDonne.getTableHeader().setResizingAllowed(false);
		jTableOdtFiltreDonne.getTableHeader().setBackground(Color.green);
		jTableOdtFiltreDonne.setBackground(Color.cyan);
		jTableOdtFiltreDonne.setSelectionBackground(Color.cyan);

		// Gives the filter table editors on the main box. The constructor then replaces them
		// through misEnformeJtableFiltre.
		misEnformeJtable(jTableOdtFiltreDonne);

		// Ajouter le JTable à un JScrollPane pour permettre le scrolling
		JScrollPane listScrollerFiltre = new JScrollPane(jTableOdtFiltreDonne);
		listScrollerFiltre.setPreferredSize(new Dimension(largeurFiltreDonne, hauteurFiltreDonne));

		// Ajouter le JScrollPane au panel
		panelFiltre.add(listScrollerFiltre, BorderLayout.PAGE_START);

		// Création d'un modèle pour les cases à cocher
		modeleFiltreBoolean = new ModeleFiltreBoolean(modelFiltreDonnee.getColumnCount());

		// Création d'un JTable avec le modèle de cases à cocher
		jTableFiltreBoolean = new JTable(modeleFiltreBoolean);

		// The checkbox table reads and writes row 0 only, and with no header it sits under the
		// filter table's header.
		jTableFiltreBoolean.setTableHeader(null);
		jTableFiltreBoolean.setBackground(Color.CYAN);
		jTableFiltreBoolean.setSelectionBackground(Color.CYAN);

		JScrollPane listScrollerFiltreboolean = new JScrollPane(jTableFiltreBoolean);
		listScrollerFiltreboolean.setPreferredSize(new Dimension(largeurFiltreboolean, hauteurFiltreboolean));

		panelFiltre.add(listScrollerFiltreboolean, BorderLayout.CENTER);

		// Ajout d'un MouseListener au tableau des cases à cocher


		jTableFiltreBoolean.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// Each press on a column flips that column's flag in row 0, for example true
				// becomes false, and filtre() then runs again with the new flags.
				int index = jTableFiltreBoolean.getSelectedColumn();
				boolean value = (boolean) jTableFiltreBoolean.getValueAt(0, index);
				if (value) {
					value = false;
				} else {
					value = true;
				}
				jTableFiltreBoolean.setValueAt(value, 0, index);
				filtre();


			}
		});

		panelListe.add(panelFiltre, BorderLayout.PAGE_START);

	}

	/**
	 * Both refresh hooks delegate to the owning window rather than refreshing this panel alone.
	 */
	protected void appelRafraichirlisteBox() {
		fenetreModifReferentielBlog.rafraichirlisteBox();
		
	}

	@Override
	protected void rafraichirListBoxFiltre() {
		this.fenetreModifReferentielBlog.rafraichirlisteBox();
		
	}
}
