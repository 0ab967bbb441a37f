/*
 * Panel showing the category table. It gives the base referential panel a
 * ModeleModfifReferentielCategorie and a category filter model. It registers itself with the
 * model, so model changes can call appelRafraichirlisteBox. That call, like a filter refresh, is
 * passed to the window to refresh the Odt category boxes.
 */
package dorlaNo.interfaceGraphique.blog;

import dorlaNo.interfaceGraphique.ModeleFiltreDonnee;
import dorlaNo.interfaceGraphique.PannelModficationReferentiel;

import javax.swing.JTable;

import referentiel.donnee.referentielElement.Categorie;

public class PannelModficationReferentielCategorie extends
		PannelModficationReferentiel {

	protected ModeleModfifReferentielCategorie model;
	private FenetreModifReferentielBlog fenetreModifReferentielBlog;
	private static final long serialVersionUID = -3488126447708011815L;

	public PannelModficationReferentielCategorie(
			FenetreModifReferentielBlog fenetreModifReferentielBlog,
			ModeleModfifReferentielCategorie model) {
		super(model, new ModeleFiltreDonnee(new Categorie()), fenetreModifReferentielBlog);
		this.fenetreModifReferentielBlog = fenetreModifReferentielBlog;
		this.model = model;
		// Registered before the filter and table are built, so that edits made through the table
		// can reach appelRafraichirlisteBox.
		this.model.setPanel(this);

		creationFiltre();
		JtableReferentiel();
		titre.setText("CATEGORIE");

	}

	@Override
	protected void ajout() {
		model.ajout();
		fenetreModifReferentiel.majAffichageErreur();
		// Selects row 0 after adding, although the model appends the new category at the end of
		// the service list.
		jTableReferentiel.setRowSelectionInterval(0, 0);
	}

	@Override
	protected void suprimer() {
		model.supprimer(jTableReferentiel.getSelectedRow());
		fenetreModifReferentiel.majAffichageErreur();
	}

	public void restaurer() {
		model.restaurer();
	}
	@Override
	protected void misEnformeJtable(JTable jTable) {
		super.misEnformeJtable(jTable);
	}

	protected void appelRafraichirlisteBox(){
		fenetreModifReferentielBlog.rafraichirlisteBox();
	}
	@Override
	protected void rafraichirListBoxFiltre() {
		fenetreModifReferentielBlog.rafraichirlisteBox();
	}
}
