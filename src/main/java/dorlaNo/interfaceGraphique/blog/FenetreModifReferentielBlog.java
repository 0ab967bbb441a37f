/*
 * Editing window for the blog referential, built on the generic referential window. It stacks a
 * category panel above an Odt article panel. Each panel's model reads and writes through the one
 * ServiceReferentielBlog this window holds. Cancelling restores the service, then resyncs both
 * panels and the Odt category boxes.
 */
package dorlaNo.interfaceGraphique.blog;

import dorlaNo.interfaceGraphique.FenetreModifReferentiel;

import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;

import referentiel.ServiceReferentielBlog;

public class FenetreModifReferentielBlog extends FenetreModifReferentiel {

	private static final long serialVersionUID = 1L;
	protected ServiceReferentielBlog referentieleBlog;

	protected PannelModficationReferentielCategorie pannelCategorie;
	protected PannelModficationReferentielOdt pannelOdt;

	public FenetreModifReferentielBlog(JFrame fenetreprecedente,
			ServiceReferentielBlog referentielBlog) {
		super(fenetreprecedente);
		this.referentieleBlog = referentielBlog;

		// Two rows and one column, so the category panel sits on top and the Odt panel below, in
		// the order they are added.
		dispositionPanelModifReferentielle = new GridLayout(2, 1);
		PanelModifReferentielle = new JPanel(
				dispositionPanelModifReferentielle);

		ModeleModfifReferentielCategorie modelCategorie = new ModeleModfifReferentielCategorie(
				this);
		pannelCategorie = new PannelModficationReferentielCategorie(this,
				modelCategorie);

		ModeleModfifReferentielOdt modelOdt = new ModeleModfifReferentielOdt(this);
		pannelOdt = new PannelModficationReferentielOdt(this, modelOdt);

		PanelModifReferentielle.add(pannelCategorie);
		PanelModifReferentielle.add(pannelOdt);

		// Runs only after the content panel and both sub-panels exist.
		finConstructeur();

	}

	public ServiceReferentielBlog getReferentielBlog() {
		return referentieleBlog;
	}

	@Override
	protected ServiceReferentielBlog getReferentiel() {
		return referentieleBlog;
	}

	@Override
	protected void annulerModif() {
		// The service is restored before the panels, so their filters and tables rebuild from the
		// restored data rather than the edited data.
		referentieleBlog.restaurerReferentiel();
		pannelCategorie.restaurer();
		pannelOdt.restaurer();
		rafraichirlisteBox();
	}

	protected void rafraichirlisteBox() {
		pannelOdt.rafraichirlisteBox();
	}

}
