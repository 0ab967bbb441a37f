package dorlaNo.interfaceGraphique;

import dorlaNo.DatePickerCellEditor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellRenderer;

import referentiel.donnee.referentielElement.ResultatControl;

/**
 * permet de modifer un referentiel sous forme de text si afichage par defaut utilisé
 */
public abstract class PannelModficationReferentiel  extends JPanel implements ActionListener
{
	private static final long serialVersionUID = 1L;

	/**
	 * taille du IHM
	 */
	protected final int hauteurFiltreDonne=40;
	/**
	 * These are preferred sizes in pixels. The layout can still stretch the panels.
	 */
	protected final int hauteurFiltreboolean=20;
	protected final int hauteurJtableRef=80;
	protected final int largeurFiltreDonne=250;
	protected final int largeurFiltreboolean=250;
	protected final int largeurJtableRef=250;

	/**
	 * box permetant la saisit de filtre
	 */
	protected JTable jTableFiltreDonne;

	protected ModeleFiltreDonnee modelFiltreDonnee;

	protected ModeleFiltreBoolean modeleFiltreBoolean;
	protected JTable jTableFiltreBoolean;

	/**
	 * Shared with the window. Its filter, add and delete operations change what jTableReferentiel
	 * shows.
	 */
	ModeleModfifReferentiel model;

	public JTable jTableReferentiel;

	/**
	 * tout les bouton 
	 */

	protected JButton ajout=new JButton("Ajouter");
	protected JButton monter =new JButton("Monter");
	protected JButton suprimerFiltre =new JButton("supprimer filtre");
	protected JButton descendre=new JButton("Descendre");
	protected JButton suprimer=new JButton("supprimer");
	/**
	 * titre
	 */
	protected JTextPane titre = new JTextPane();

	/**
	 * disposition pour le panel general
	 */
	protected BorderLayout dispositionPanelGeneral = new BorderLayout();
	/**
	 * disposition pour le pannel de la zone comportant la liste 
	 */
	protected BorderLayout dispositionListe = new BorderLayout();
	/**
	 * disposition pour le pannel de la zone comportant le filtre
	 */
	protected BorderLayout dispositionFiltre = new BorderLayout();
	/**
	 * disposition pour le pannel du pannel du bas
	 */
	protected GridLayout dispositionBaspanel = new GridLayout(1,1);
	/**
	 * disposition pour le pannel du pannel du haul
	 */
	protected GridLayout dispositionHautpanel = new GridLayout(1,1);
	/**
	 * panel du filtre
	 */
	protected JPanel panelFiltre =new JPanel(dispositionFiltre);
	/**
	 * panel zone liste
	 */
	protected JPanel panelListe = new JPanel(dispositionListe);
	/**
	 * panel du haut
	 */
	protected JPanel hautpanel = new JPanel(dispositionHautpanel);
	/**
	 * panel du bas
	 */
	protected JPanel Baspanel = new JPanel(dispositionBaspanel);
	/**
	 *  disposition pour les bouton
	 */
	protected GridLayout dispositionButon = new GridLayout(1,2);
	/**
	 * panel le plus en bas de la fenetre
	 */
	protected JPanel panelButon =new JPanel(dispositionButon);
	/**
	 * la fenentre meré
	 */
	protected FenetreModifReferentiel fenetreModifReferentiel;

	/**
	 * constructeur
	 * @param model
	 * @param modeleFiltreDonnee
	 * @param fenetreModifReferentiel
	 */
	protected PannelModficationReferentiel ( ModeleModfifReferentiel model , ModeleFiltreDonnee  modeleFiltreDonnee, FenetreModifReferentiel fenetreModifReferentiel){

		this.fenetreModifReferentiel = fenetreModifReferentiel;
		this.model=model;
		modelFiltreDonnee= modeleFiltreDonnee;

		/**definition des clik**/
		ajout.addActionListener(this);

		monter.addActionListener(this);
		descendre.addActionListener(this);
		suprimer.addActionListener(this);
		suprimerFiltre.addActionListener(this);

		/**
		 * repertoire des button
		 */

		ajout.setForeground(Color.GREEN);
		suprimer.setForeground(Color.RED);

		panelButon.add(ajout);

		panelButon.add(monter);
		panelButon.add(suprimerFiltre);
		panelButon.add(descendre);
		panelButon.add(suprimer);


		setLayout(dispositionPanelGeneral);
		add(panelListe);

		/**repertoire du label*/
		titre.setBackground(Color.black);
		titre.setForeground(Color.RED);
		Font policeTitre = new Font("Serif", Font.BOLD, 20);
		titre.setFont(policeTitre);

		hautpanel.add(titre);
		add(hautpanel, BorderLayout.PAGE_START);

		/*repertoire du panel contenent les button*/

		Baspanel.setBorder( BorderFactory.createEmptyBorder( 5, 0, 0, 0 ) );
		Baspanel.add(panelButon);
		add(Baspanel,BorderLayout.PAGE_END);

	}

	/**
	 * liste box
	 */
	protected void JtableReferentiel(){

		// create
		jTableReferentiel = new JTable(model){

			// Rows alternate between white and light grey. The control code then overrides the
			// colour, even on a selected row: -1 and 1 give red, 2 gives orange, 99 gives green.
			private static final long serialVersionUID = 1L;

			public Component prepareRenderer(TableCellRenderer renderer, int row, int column)
			{
				Component c = super.prepareRenderer(renderer, row, column);

				if (!isRowSelected(row))
				{
					if (row % 2 == 0)
					{
						c.setBackground(Color.WHITE);
					}
					else
					{
						c.setBackground(new Color(240, 240, 240));
					}
				}
				if (getResultatControl(row).getcodeErreur()==-1){
					c.setBackground(Color.RED);
				}
				if (getResultatControl(row).getcodeErreur()==1){
					c.setBackground(Color.RED);
				}
				if (getResultatControl(row).getcodeErreur()==2){
					c.setBackground(Color.ORANGE);
				}
				if (getResultatControl(row).getcodeErreur()==99){
					c.setBackground(Color.green);
				}

				return c;
			}
		};
		/**
		 *suprimer en tete du tableau
		 */
		jTableReferentiel.setTableHeader(null); 

		/**
		 * hauteur ligne
		 */
		jTableReferentiel.setRowHeight(25);

		/**
		 * police texte 
		 */
		jTableReferentiel.setFont(new Font("Tahoma", Font.PLAIN, 14) );
		// Afficher la grille
		jTableReferentiel.setShowGrid(true);
		jTableReferentiel.setGridColor(Color.LIGHT_GRAY);

		// Every change to the model refreshes the error field in the parent window. If
		// fenetreModifReferentiel is null, this throws on the first change.
		jTableReferentiel.getModel().addTableModelListener(new TableModelListener(){

			@Override
			public void tableChanged(TableModelEvent e) {
				fenetreModifReferentiel.majAffichageErreur();

			}
		});

		misEnformeJtable(jTableReferentiel);
		// Ajout dans le scroll panel
		JScrollPane listScroller = new JScrollPane(jTableReferentiel);
		listScroller.setPreferredSize(new Dimension(largeurJtableRef, hauteurJtableRef));

		panelListe.add(listScroller,BorderLayout.CENTER);
	}
	/**
	 * controle d'une ligne
	 * @param row
	 * @return  le resultat du controlle du poste d'une ligne du referntiel
	 */
	protected ResultatControl getResultatControl(int row) {
		// row is a visible row. Whether it is converted through listIndiceAfichable depends on the
		// subclass.
		return model.getResultatControl(row);
	}  

	/**
	 * 
	 * @return le reultat controle global du referentiel au limite le nombre de controle si stockage du resultat dans le referentiel
	 */
	public ResultatControl getResultatControlGlobal(){
		return model.getControlGlobal();
	}

	/**
	 * creation des zone permetant d etre filtre les donnée a afficher
	 */
	protected void creationFiltre(){
		// modelFiltreDonnee must already be set. Its column count determines the size of the
		// checkbox row below.
		jTableFiltreDonne= new JTable(modelFiltreDonnee);
		jTableFiltreDonne.getTableHeader().setReorderingAllowed(false);
		jTableFiltreDonne.getTableHeader().setResizingAllowed(false);

		jTableFiltreDonne.getTableHeader().setBackground(Color.green);
		jTableFiltreDonne.setBackground(Color.CYAN);
		jTableFiltreDonne.setSelectionBackground(Color.CYAN);
		misEnformeJtable(jTableFiltreDonne);
		// taille 
		JScrollPane listScrollerFiltre = new JScrollPane(jTableFiltreDonne);
		listScrollerFiltre.setPreferredSize(new Dimension(largeurFiltreDonne, hauteurFiltreDonne));
		panelFiltre.add(listScrollerFiltre,BorderLayout.PAGE_START);


		/**
		 * le filtre boolean
		 */

		/**
		 * on cree l objet
		 */
		modeleFiltreBoolean =new ModeleFiltreBoolean(modelFiltreDonnee.getColumnCount());
		/**
		 *construction Jtable
		 */
		jTableFiltreBoolean= new JTable(modeleFiltreBoolean);
		jTableFiltreBoolean.setTableHeader(null);
		jTableFiltreBoolean.setBackground(Color.CYAN);
		jTableFiltreBoolean.setSelectionBackground(Color.CYAN);

		JScrollPane listScrollerFiltreboolean = new JScrollPane(jTableFiltreBoolean);
		listScrollerFiltreboolean.setPreferredSize(new Dimension(largeurFiltreboolean, hauteurFiltreboolean));
		panelFiltre.add(listScrollerFiltreboolean,BorderLayout.CENTER);

		/**
		 * gestion evenement avec les checkbox
		 */
		jTableFiltreBoolean.addMouseListener( new MouseAdapter(){
			/**
			 * click sur le jtable avec la sourie : inverse le filtre de la colone puis filtre
			 */
			public void mousePressed( MouseEvent e){

				// The value is toggled by hand instead of through the cell editor. If no column is
				// selected, the index is -1 and getValueAt fails.
				int selectedColomn = jTableFiltreBoolean.getSelectedColumn();
				boolean value =(boolean) jTableFiltreBoolean.getValueAt(0, selectedColomn);

				if (value){
					value=false;
				}
				else{
					value=true;}

				jTableFiltreBoolean.setValueAt(value, 0, selectedColomn);
				// Filtering runs again right away after each toggle.
				filtre();
			}
		});

		panelListe.add(panelFiltre,BorderLayout.PAGE_START);
	}

	/**
	 * filtre les donné a afficher
	 */
	protected void filtre(){
		model.filtre(modeleFiltreBoolean.getTab(), modelFiltreDonnee.getFiltreDonnee());
		/**
		 * uniquement si list
		 */
		rafraichirListBoxFiltre();
	}

	/**
	 * permet d uniformiser jlist et liste box
	 */
	protected abstract void rafraichirListBoxFiltre();

	/**
	 * supprimer tout les filtre
	 */

	protected void initialiserFiltre(){
		model.initialiseFiltre();
	}
	/**
	 * clic sur les button
	 */
	public   void actionPerformed (ActionEvent actionEvent){
		try{

			Object src = actionEvent.getSource();
			// Events from combo boxes are ignored. Any other source that is not a JButton throws
			// ClassCastException, which the catch logs.
			if(!(src instanceof JComboBox)){

				JButton boutonClique = (JButton) actionEvent.getSource();
				if (boutonClique.equals(ajout)) {
					ajout(); 
				}
				if (boutonClique.equals(suprimer)) {
					suprimer();
				}
				if (boutonClique.equals(suprimerFiltre)) {
					initialiserFiltre();
				}

				if (boutonClique.equals(monter)) {
					monter();
				}
				if (boutonClique.equals(descendre)) {
					descendre();
				}
			}
		} catch(Exception e){
			e.printStackTrace();
			JOptionPane.showConfirmDialog(null, "l'action c'est interopu à cause de l'erreur : " + e.toString(), "Ko",
					JOptionPane.DEFAULT_OPTION);
		}
	}

	protected void misEnformeJtable(JTable jTable){
		/**
		 * pour certaine colonne utiliser autre chose que le texte 
		 */
		for (int i=0;i< jTable.getColumnCount(); i++){

			
			// Editors are chosen by exact class. A subclass of Date or Double keeps the default
			// editor.
			if (jTable.getColumnClass(i)==Date.class){
				jTable.getColumnModel().getColumn(i).setCellEditor(new DatePickerCellEditor());
			}
			/**
			 * Double	
			 */
			if (jTable.getColumnClass(i)==Double.class){
				jTable.getColumnModel().getColumn(i).setCellEditor(new DefaultCellEditor(new JTextField()) {
					private static final long serialVersionUID = 1L;

					@Override
					public boolean stopCellEditing() {
						// The edit is refused, and the editor stays open, until the text parses.
						// For example, "1 234,5" becomes "1234.5".
						String input = ((JTextField) getComponent()).getText().trim();

						// Supprimer les espaces normaux et insécables
						input = normalizeNumber(input);

						try {
							@SuppressWarnings("unused")
							double value = Double.parseDouble(input);
							return super.stopCellEditing();
						} catch (NumberFormatException e) {
							JOptionPane.showMessageDialog(
									null,
									"Nombre invalide : " + input
									);
							return false;
						}
					}

					@Override
					public Object getCellEditorValue() {
						String input = ((JTextField) getComponent()).getText().trim();
						input = normalizeNumber(input);
						// This is only reached after stopCellEditing has accepted the text, so
						// this parse succeeds.
						return Double.parseDouble(input);
					}

					private String normalizeNumber(String input) {
						return input
								.replace(" ", "")     // espace normal
								.replace("\u00A0", "") // espace insécable
								.replace(",", ".");    // virgule → point
					}
				});
			}
			if (jTable.getColumnClass(i)==ResultatControl.class){
				JComboBox<ResultatControl> comboBox = new JComboBox<>();
				// The combo lists every ResultatControl value, in declaration order.
				ResultatControl[] tabResultatControlPossible=ResultatControl.values();
				for(int j=0;j<tabResultatControlPossible.length;j++){
					comboBox.addItem(tabResultatControlPossible[j]);
				}
				jTable.getColumnModel().getColumn(i).setCellEditor(new DefaultCellEditor(comboBox));
			}
			/**fin traitement particlier**/
		}
	}


	/**
	 * ajout simple d un poste
	 */
	protected abstract void ajout();

	/**
	 * supprime le poste suyivant le filtre
	 */
	protected abstract void suprimer();

	/**
	 * descend une donné 
	 */
	private void descendre() {
		// getSelectedRow is -1 when nothing is selected. How that is handled is up to the model.
		model.descendre(jTableReferentiel.getSelectedRow());

	}


	/**
	 * monte une donné 
	 */
	private void monter() {
		model.monter(jTableReferentiel.getSelectedRow());
	}
}
