/*
 * Swing window that hides the calling frame, lets the user pick a source and target Langue, and
 * shows cost and duration estimates taken from the service. Both buttons go through
 * actionPerformed: ok runs the translation through the service and reports the outcome in a
 * dialog, while retour just leaves. Either way the calling frame is shown again and this window is
 * disposed. resultatControlFenetre holds the outcome that majAffichageErreur turns into a message
 * and a background colour.
 */
package traduction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import referentiel.ServiceReferentielBlog;
import referentiel.donnee.referentielElement.ResultatControl;

public class FenetreTraduction extends JFrame  implements ActionListener  {


	private static final long serialVersionUID = 1L;
	protected      JFrame fenetreprecedente;

	protected ServiceReferentielBlog  serviceReferentielBlog	;
	final int	LARGEUR_FRAME		= 1000;
	final int 	HAUTEUR_FRAME		= 700;
	final int	POSITION_FRAME		= 200;
	protected  	JButton ok				=  new JButton ("ok "				);
	protected  	JButton annulerModif	=  new JButton ("retour"			);
	private final int Longueur_texte=100;

	protected JTextField AffichageErreurRef	= new JTextField(Longueur_texte);
	protected BorderLayout dispositionPanelGeneral=new  BorderLayout();
	protected JPanel panelGeneral= new JPanel(dispositionPanelGeneral);
	protected GridLayout dispositionTraduction= new GridLayout(4,1);
	protected JPanel panelTraduction= new JPanel(dispositionTraduction);

	protected GridLayout dispositionLangueDepart= new GridLayout(1,2);
	protected JPanel panelLangueDepart= new JPanel(dispositionLangueDepart);
	protected GridLayout dispositionLangueArrive= new GridLayout(1,2);
	protected JPanel panelLangueArrive= new JPanel(dispositionLangueArrive);
	private JLabel texteLangueDepart= new JLabel("Langue Depart de la traduction: ");
	private JLabel texteLangueArrive= new JLabel("Langue Arrive de la traduction: ");
	/**
	 * Called during field initialization, before the constructor body; each combo gets its own
	 * model listing every Langue value, so the two selections stay independent.
	 */
	protected JComboBox<Langue> comboboxLangueDepart= creerComboboxLangue();
	protected JComboBox<Langue> comboboxLangueArrive= creerComboboxLangue();
	private JComboBox<Langue> creerComboboxLangue()
	{
		final ComboBoxModel<Langue> 		modelCombo= new DefaultComboBoxModel<Langue>(Langue.values());
		return new JComboBox<Langue>( 	modelCombo	);
	}
	private JLabel texteCout= new JLabel("Estimation du cout de la traduction: ");
	private JTextField AffichageCout= new JTextField(Longueur_texte);

	protected GridLayout dispositionTexteCout= new GridLayout(1,2);
	protected JPanel panelTexteCout= new JPanel(dispositionTexteCout);
	private JTextField AffichageDurre= new JTextField(Longueur_texte);
	private JLabel texteDurre= new JLabel("Estimation de la durree de la traduction:");

	protected GridLayout dispositionTexteDurre= new GridLayout(1,2);
	protected JPanel panelTexteDurre= new JPanel(dispositionTexteDurre);


	protected GridLayout dispositionBas= new GridLayout(2,1);
	protected JPanel panelBas= new JPanel(dispositionBas);
	protected GridLayout dispositionButon= new GridLayout(2,2);
	protected JPanel panelButon= new JPanel(dispositionButon);
protected ResultatControl resultatControlFenetre=ResultatControl.ResultatOK;


	public FenetreTraduction(JFrame fenetreprecedente,ServiceReferentielBlog serviceReferentielBlog) {
		this.fenetreprecedente = fenetreprecedente;
		// Hidden at once; both exit paths make it visible again.
		fenetreprecedente.setVisible(false);

		this.serviceReferentielBlog=serviceReferentielBlog;

	panelLangueDepart.add(texteLangueDepart);
	panelLangueDepart.add(comboboxLangueDepart);
	// Indexes 0 and 1 need Langue to have at least two values, otherwise setSelectedIndex throws
	// IllegalArgumentException.
	comboboxLangueDepart.setSelectedIndex(0);
	panelLangueArrive.add(texteLangueArrive);
	comboboxLangueArrive.setSelectedIndex(1);
	panelLangueArrive.add(comboboxLangueArrive);

	panelTraduction.add(panelLangueDepart);
	panelTraduction.add(panelLangueArrive);

	panelTexteCout.add(texteCout);
	panelTexteCout.add(AffichageCout);

	// Both estimates are read once here and are not refreshed when the selected languages change.
	AffichageCout.setText(serviceReferentielBlog.getMessageCoutTraductionEstime());
	panelTraduction.add(panelTexteCout);
	panelTexteDurre.add(texteDurre);
	panelTexteDurre.add(AffichageDurre);
	AffichageDurre.setText(serviceReferentielBlog.getMessageTempsTraductionEstime());
	panelTraduction.add(panelTexteDurre);

	ok				.addActionListener(this	);
	ok				.setBackground(Color.GREEN)	;
	annulerModif	.addActionListener(this	);
	annulerModif	.setBackground(Color.red);

	// Two empty labels fill the top row of the 2x2 grid so the buttons sit in the bottom row.
	panelButon.add			(new JLabel("")										)		;
	panelButon.add			(new JLabel("")										)		;
	panelButon.add			(ok													)		;
	panelButon.add			(annulerModif										)	;







	AffichageErreurRef.setText(ResultatControl.ResultatOK.getmessageErreur());
	panelBas.add			(AffichageErreurRef		)	;
	panelBas.add			(panelButon				)	;
	panelGeneral.add		(panelTraduction								)	;
	panelGeneral.add		(panelBas			,BorderLayout.PAGE_END		)	;

	// Closing from the title bar ends the whole application instead of returning to the previous
	// frame.
	setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
	setContentPane(panelGeneral);
	pack();
	// Set after pack, so this fixed size replaces the packed size.
	setSize(LARGEUR_FRAME,HAUTEUR_FRAME);
	setLocation(POSITION_FRAME,POSITION_FRAME);
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent)
	{
		// Only the two buttons register this listener, so the source is always a JButton.
		final JButton boutonClique	= (JButton)actionEvent.getSource();
		if (boutonClique.equals(ok				)		)
		{
			ok();
		}
		if (boutonClique.equals(annulerModif	)		)
		{
			annulerModif();
		}


	}
	/**
	 * Colour by code: -1 and 1 give red, 2 gives yellow, any other code white; e.g. Ko is red,
	 * TransactionAvecDefParDefault yellow, OK white.
	 */
	public void majAffichageErreur()
	{
		AffichageErreurRef.setText(resultatControlFenetre.getmessageErreur());
		AffichageErreurRef.setBackground(Color.white);
		if (resultatControlFenetre.getcodeErreur() ==-1) 		{
			AffichageErreurRef.setBackground(Color.RED);
		}
		if (resultatControlFenetre.getcodeErreur() ==1)
		{
			AffichageErreurRef.setBackground(Color.RED);
		}
		if (resultatControlFenetre.getcodeErreur() ==2)
		{
			AffichageErreurRef.setBackground(Color.YELLOW);
		}


	}
	/**
	 * Shows the previous frame again before releasing this window's resources.
	 */
	protected void annulerModif()
	{
	    majAffichageErreur();
	    fenetreprecedente.repaint();
	    fenetreprecedente.setVisible(true);
		dispose();
		removeAll();
	}
	protected void ok(){


		try {
	// Runs on the event dispatch thread, so the window does not respond until traduire returns or
	// throws.
	serviceReferentielBlog.traduire(   (Langue) comboboxLangueDepart.getSelectedItem(), (Langue) comboboxLangueArrive.getSelectedItem());
	JOptionPane.showMessageDialog(null, "La traduction est finie", "OK", JOptionPane.PLAIN_MESSAGE);
		}catch (Exception e) {
			  e.printStackTrace();
			  // On any exception the trace is printed, the window is left through annulerModif and
			  // a dialog shows the exception text.
			  annulerModif();
			resultatControlFenetre=ResultatControl.ResultatKo;
			JOptionPane.showConfirmDialog(null, "la traduction c'est interompu \u00e0 cause de  l'erreur"+e.toString(), "Ko", JOptionPane.DEFAULT_OPTION);
		}






    // Reached after success and after failure; on failure annulerModif has already shown the
    // previous frame and disposed this one, and these calls repeat that.
    fenetreprecedente.repaint();
    fenetreprecedente.setVisible(true);
	dispose();
	removeAll();
	}
}
