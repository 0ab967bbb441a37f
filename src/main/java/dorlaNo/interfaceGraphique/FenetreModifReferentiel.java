package dorlaNo.interfaceGraphique;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import referentiel.ServiceReferentielBlog;
import referentiel.donnee.referentielElement.ResultatControl;

/**
 * Base window for editing a referential. The subclass builds PanelModifReferentielle, then must
 * call finConstructeur(); until then nothing is laid out or shown.
 */
public abstract class FenetreModifReferentiel extends JFrame implements ActionListener{
	private static final long serialVersionUID = 1L;

	/**
	 * fenetre meré
	 */
	protected JFrame fenetreprecedente ;
	final int LARGEUR_FRAME = 1000;
	final int HAUTEUR_FRAME = 700;
	final int POSITION_FRAME = 200;

	/**
	 * bouton permettant de valider les modification
	 */
	protected JButton ok = new JButton("ok (valider modification referentiel)");
	/**
	 * bouton permettant d'annuller les modification
	 */
	protected JButton annulerModif = new JButton("annuler toutes les modifications");

	private final int Longueur_texte =60;
	/**
	 * zone texte afichant le resultat controle
	 */
	protected JTextField AffichageErreurRef= new JTextField(Longueur_texte);
	/**
	 * disposition general de la fenentre
	 */
	protected BorderLayout dispositionPanelGeneral = new BorderLayout();
	/**
	 * panel general de la fenentre
	 */
	protected JPanel panelGeneral =new JPanel(dispositionPanelGeneral);
	/**
	 * disposition general de la fenentre  modification du referentiel
	 */
	protected GridLayout dispositionPanelModifReferentielle;
	/**
	 * panel reservé a la modification du referentiel*/
	protected JPanel PanelModifReferentielle;
	/**
	 * disposition du panel le plus en bas de la fenetre
	 */
	protected GridLayout dispositionBas = new GridLayout(2,1);
	/**
	 * panel le plus en bas de la fenetre
	 */
	protected JPanel panelBas =new JPanel(dispositionBas);
	/**
	 *  disposition pour les bouton
	 */
	protected GridLayout dispositionButon = new GridLayout(2,2);
	/**
	 * panel des bouton
	 */
	protected JPanel panelButon =new JPanel(dispositionButon);
	/**
	 *  controle du bouton ok  et annulerModif
	 */
	protected ResultatControl resultatControlFenetre=ResultatControl.ResultatOK;

	/**
	 * constructeur
	 * @param fenetreprecedente fenetre meré
	 */
	protected FenetreModifReferentiel(JFrame fenetreprecedente){

		this.fenetreprecedente=fenetreprecedente;
		// The parent window is hidden while this one is open, and ok() shows it again. If the
		// parent is null, this line throws.
		fenetreprecedente.setVisible(false);

		/**
		 * message erreur par defaut
		 */
		AffichageErreurRef.setText(ResultatControl.ResultatOK.getmessageErreur());
		/**
		 * ajout des clik avec le gestionaire evenement
		 */
		ok.addActionListener(this);
		annulerModif.addActionListener(this);
		// Two empty labels fill the first row of the 2x2 grid, so ok and annulerModif sit on the
		// second row.
		panelButon.add(new JLabel(""));

		panelButon.add(new JLabel(""));

		ok.setBackground(Color.GREEN);
		annulerModif.setBackground(Color.red);

		panelButon.add(ok);
		panelButon.add(annulerModif);

	}

	/**
	 * This must run at the end of the subclass constructor, after PanelModifReferentielle is set.
	 * If it is still null, add() throws.
	 */
	protected void finConstructeur(){

		/**mise en page de la fenetre*/

		panelGeneral.add(PanelModifReferentielle);
		panelBas.add(AffichageErreurRef);
		panelBas.add(panelButon);
		panelGeneral.add(panelBas,BorderLayout.PAGE_END);


		// Closing with the title bar button ends the whole application. Only ok() brings the
		// parent window back.
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setContentPane(panelGeneral);
		pack();
		// setSize after pack() replaces the packed size with a fixed 1000x700 window.
		setSize(LARGEUR_FRAME, HAUTEUR_FRAME);
		setLocation(POSITION_FRAME, POSITION_FRAME);

	}
	/**
	 * gestionaire evenement btn clike 
	 */
	public   void actionPerformed (ActionEvent actionEvent){

		JButton boutonClique = (JButton) actionEvent.getSource();
		// Each of the two ifs compares the source by identity, so a click runs at most one action.
		if (boutonClique.equals(ok)) {
			ok(); 
		}
		if (boutonClique.equals(annulerModif)) {
			annulerModif();
		}
	}


	/**
	 * permet a tout moment de metre a jour laffichage des erreur meme si le control global étais activer
	 */
	public void majAffichageErreur(){

		// Code -1 and code 1 give a red background, code 2 gives yellow, and any other code leaves
		// it white. The global control is recomputed for each comparison.
		AffichageErreurRef.setText(getReferentiel().getResultatControlGlobal().getmessageErreur());
		AffichageErreurRef.setBackground(Color.white);


		/**on determine la couleur de fond de l'erreur en fonction de sa gravité
		 * 
		 */
		if (getReferentiel().getResultatControlGlobal().getcodeErreur()==-1){
			AffichageErreurRef.setBackground(Color.RED);
		}
		if (getReferentiel().getResultatControlGlobal().getcodeErreur()==1){
			AffichageErreurRef.setBackground(Color.RED);
		}
		if (getReferentiel().getResultatControlGlobal().getcodeErreur()==2){
			AffichageErreurRef.setBackground(Color.YELLOW);
		}
	}
	/**
	 * retourne le referentiel 
	 * @return le service du referentiel
	 */
	protected abstract ServiceReferentielBlog getReferentiel();

	/**
	 * on abandote les modification sur le referentiel
	 */
	protected abstract void annulerModif();

	/**
	 * on valide les modification sur le referentiel et ferme la fenetre
	 */
	protected void ok(){
		// A code of -1 or lower is blocking. The edits are undone before closing, but the window
		// still closes.
		resultatControlFenetre=getReferentiel().getResultatControlGlobal();
		/**
		 * si le controle global est bloquant on annule les modification
		 */
		if (resultatControlFenetre.getcodeErreur()<=-1){
			annulerModif();
		}

		fenetreprecedente.repaint();
		fenetreprecedente.setVisible(true);
		// After dispose the window cannot be reused. A new instance is needed to edit again.
		dispose();
		removeAll();
	}
}
