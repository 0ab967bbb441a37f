package dorlaNo.interfaceGraphique;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.table.AbstractTableModel;

import referentiel.donnee.referentielElement.ReferentialElement;
import referentiel.donnee.referentielElement.ResultatControl;

/**modele commun permetant de modifier le reerentiel appliquer par heritage*/
public abstract class ModeleModfifReferentiel  extends AbstractTableModel {
	private static final long serialVersionUID = 1L;
	/**dans certain afichage il faudra etre capable de filtre les donné
	 *  donc on affiche pas directement le referentiel on va créer une liste (ArrayList)
	 *   avec les indices des poste afichable  ensuite c'ets cette liste que l'on utiliseras reellemnt
	 */
	protected ArrayList<Integer> listIndiceAfichable= new ArrayList<Integer>();
	
	/**
	 * Gives the column count, names, classes and editability. It must be non-null before the table
	 * asks for any of them.
	 */
	protected ReferentialElement poste0;

	protected ModeleModfifReferentiel (ReferentialElement poste0 ){
		/**le premier element servant a connaitre l atype de donné enregistré*/
		this.poste0=poste0;

	}
  	/**
	 * nombre de ligne afichable (taille de la liste afichable)
	 */
	public int getRowCount() {
		int retour = listIndiceAfichable.size();
		return retour;
	}
	@Override
	public    Object getValueAt(int rowIndex, int columnIndex) {return getValueAtListfichable( rowIndex,   columnIndex);}

	public ResultatControl getResultatControl(int rowIndex) {return getResultatControlAtListfichable(rowIndex);}

	/**
	 * limit le nb afichable de colone des clace heritant de da classe referentialElement
	 */
	public int getColumnCount() {
		int retour = poste0.getColumnCount();
		return retour;
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.AbstractTableModel#getColumnName(int)
	 */
	public String getColumnName(int column) {
		return poste0.getColumnName(column);
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.AbstractTableModel#getColumnClass(int)
	 */
	@Override
	public Class<?> getColumnClass(int columnIndex){
		return poste0.getColumnClass(columnIndex);
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.AbstractTableModel#isCellEditable(int, int)
	 */
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return poste0.getColonneEditable(columnIndex);
	}

	protected abstract Object getValueAtListfichable(int rowIndex, int columnIndex);

	protected abstract ResultatControl getResultatControlAtListfichable(int rowIndex);
	/**
	 * creer la liste afichable intialement elle content tout les indice du referentiel
	 */
	public void initialiseFiltre(){

		listIndiceAfichable.clear();
		// Resets to every index from 0 to nbposte()-1, which removes any active filter.
		for (int i=0; i< nbposte();i++){
			listIndiceAfichable.add(i);
		}
		fireTableDataChanged();
	}

	/**modifie afichable
	 * 
	 * @param filtreBoolean
	 * @param filtreDonnee
	 */

	public void filtre(Boolean[] filtreBoolean,ReferentialElement filtreDonnee){
		// Filtering always starts again from the full list, so the filters do not accumulate from
		// one call to the next.
		initialiseFiltre();
		String CritereFiltre="";
		/**
		 * on considerereles colones dans lequelles il y a un filtre (=true)
		 */
		for (int columnIndexEc=0; columnIndexEc<filtreBoolean.length; columnIndexEc++){
			if (filtreBoolean[columnIndexEc]){
				/**
				 * le filtre de cette colone
				 */
				CritereFiltre=filtreDonnee.getValeurColone(columnIndexEc).toString();
				/**
				 *pour tous les poste du referentiel
				 */
				for (int indicePosteListeEC=0; indicePosteListeEC<nbposte(); indicePosteListeEC++){
					/**
					 * la donnée
					 */
					String ValueEC= getValueAtList(indicePosteListeEC,columnIndexEc).toString();
					/**
					 * si ne respect passle critere alors supression dans afichable
					 */
					if ( ValueEC.indexOf(CritereFiltre)==-1){
						
						for (int i=0; i< listIndiceAfichable.size();i++){
							 
							// Integer is compared with an int here, so the value is unboxed. After
							// remove(i) the following element shifts to i and is skipped. Removing
							// duplicates below relies on that.
							if (listIndiceAfichable.get(i)==indicePosteListeEC){
								/**
								 * suprimer passe l indice a celui que l'on vien de suprimer (utilisé pour suprimer elemebt duppliquée meme si inifficasse)
								 */
								listIndiceAfichable.remove(i);
							}
						}
					}

				}
			
				
			}
		}
		suprimerDOublonlistIndiceAfichable();
		trierlistIndiceAfichable();
			fireTableDataChanged();
			}
	/**
	 * suprimer les duplicata dans listIndiceAfichable
	 */
	protected void  suprimerDOublonlistIndiceAfichable(){

		// LinkedHashSet drops duplicates and keeps the first-seen order. Sorting comes after.
		Set<Integer> set = new LinkedHashSet<Integer>(listIndiceAfichable);
		listIndiceAfichable = new ArrayList<Integer>(set);
	}
	protected void trierlistIndiceAfichable(){
		 Collections.sort(listIndiceAfichable);
	}
	/**
	 * retourne valeur de monlement Ech list avec le numero de la celule
	 * @param startEC
	 * @param indice
	 * @return
	 */
	protected abstract Object getValueAtList(int startEC, int indice);
	/**
	 * retourne le nombre de poste du referentiel
	 * @return
	 */
	protected abstract int nbposte();
	/**
	 * 
	 * @return le nombre d index afichable
	 */
	public int size() {
		return listIndiceAfichable.size();
	}
	/**
	 * suprime un poste du referentiel
	 * @param selectedRow
	 */
	protected void SuprimerAListeAfichable(int selectedRow) {
		// For a deletion at row 2 in [0,1,2,3], the list becomes [0,1,1,2] after the shift and
		// [0,1,2] after the removal. This assumes the list covers every index at or after the
		// deleted one.
		for (int i=selectedRow;i<listIndiceAfichable.size();i++){
			listIndiceAfichable.set(i,listIndiceAfichable.get(i)-1);
		}
		listIndiceAfichable.remove(selectedRow);
	}
	/**
	 * rafraichit l afichage de la table
	 */
	public void rafraichirTable(){
		fireTableRowsInserted(0,getRowCount());
	}
	/**
	 * permet de rajouter un poste
	 */
	abstract public void ajout();
	/**
	 * permet de suprimer un poste
	 * @param selectedRow
	 */
	abstract public void supprimer(int selectedRow);
	/**
	 * toute les controlle entre les diferentes donné ce fait ici puis il utilise une methode dans le controlle local qui utilise  le controle global
	 * @return le resultat du controlle au niveau du referentiel (toujour la donné la plus grave)
	 */
	abstract public ResultatControl getControlGlobal();

	/**
	 * descend un ligne
	 * @param selectedRow
	 */
	abstract public void descendre(int selectedRow);
	/**
	 * monte une ligne
	 * @param selectedRow
	 */
	abstract public void monter(int selectedRow);
}
