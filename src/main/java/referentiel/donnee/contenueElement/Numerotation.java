/*
 * Tracks hierarchical section numbering as a list of counters, one per depth, plus the current
 * depth. addAuNiveau advances the numbering, toString and toAncre render it, and toLigneCSV and
 * the LigneCSV constructor store it as a row and restore it.
 */
package referentiel.donnee.contenueElement;

import braraDor.LigneCSV;

import java.util.ArrayList;

public class Numerotation extends ContenuElement{
	
	
	
	private ArrayList<Integer> listNiveau = new ArrayList<Integer>();
	private int Niveau = -1;
	private int  nbChifreAncre = 7; // nombre de chiffres de l'ancre, complétée par des zéros

	public Numerotation(){
		
	}
	
	/**
	 * The level list is copied element by element, so later changes to either numbering do not
	 * affect the other.
	 */
	public Numerotation(Numerotation numerotationEC){
		this.listNiveau = new ArrayList<Integer>();
		for(int i = 0 ; i < numerotationEC.getListNiveau().size() ; i++ ) {
			this.listNiveau.add(numerotationEC.getListNiveau().get(i));
		}
		this.Niveau = numerotationEC.getNiveau();
	}
	
	/**
	 * Cell 0 holds the cell count and is skipped; cell 1 is the depth, and the cells from 2 onward
	 * are the counters.
	 */
	public  Numerotation(LigneCSV ligneCSV) {
		ArrayList<String> l = ligneCSV.getListString();
		this.Niveau = convertirStringEnInteger(l.get(1));
		for(int i = 2; i < l.size(); i++) {
			listNiveau.add(convertirStringEnInteger(l.get(i)));
		}
	}

	
	public LigneCSV toLigneCSV() {
		ArrayList<String> listString = new ArrayList<String>();
		listString.add(convertirIntegerEnString(0));
		listString.add(convertirIntegerEnString(this.Niveau));
		for(int i =  0; i<listNiveau.size(); i++) {
			listString.add(convertirIntegerEnString(listNiveau.get(i)));	
		}

		LigneCSV retour = new LigneCSV(listString);
		// Cell 0 is written first as a placeholder and then replaced by the row size, itself
		// included: depth 2 with levels [2,1] gives 0,2,2,1, which then becomes 4,2,2,1.
		int NBrubrique = retour.size();
		retour.set(0,convertirIntegerEnString(NBrubrique));
		return retour;
		
	}
	
	
	/**
	 * Example: [2,3,1] with niveau 2 increments index 1 and truncates the list to [2,4]; niveau 3
	 * then appends 1, giving [2,4,1]. After the first branch the size equals niveau, so the second
	 * branch does not fire.
	 */
	public void addAuNiveau(int niveau) {
		if(niveau <= this.listNiveau.size()) {
			ArrayList<Integer> listNiveauNew = new ArrayList<Integer>();
			int newValue = this.listNiveau.get(niveau-1)+1; 
			this.listNiveau.set(niveau-1,newValue);
			for(int i = 0; i<niveau;i++) {
				
				listNiveauNew.add(listNiveau.get(i));
			}
			this.listNiveau = listNiveauNew;
		}
		if(niveau > this.listNiveau.size()) {
			this.listNiveau.add(1);
		}
		this.Niveau = niveau;
		
	}

	public ArrayList<Integer> getListNiveau() {
		return listNiveau;
	}

	
	public void setNiveau(int niveau) {
		Niveau =niveau;
	}
	
	public int  getNiveau() {
		return Niveau ;
	}
	
	public void setListNiveau(ArrayList<Integer> listNiveau) {
		this.listNiveau = listNiveau;
	}
	
	@Override
	public String  toString () {
		String retour = "";
		
		for(int  i =  0; i<listNiveau.size();i++) {
			retour = retour + listNiveau.get(i)+") ";
		}
		
		return retour;
		
	}
	
	/**
	 * Concatène les niveaux puis complète par des zéros jusqu'à nbChifreAncre positions.
	 * @return String
	 */
	public String toAncre() {
		String retour = "";
		
		for(int  i =  0; i<listNiveau.size();i++) {
			retour = retour + listNiveau.get(i).toString();
		}
		// Pads with zeros up to seven characters: [2,4,1] gives "2410000" and [12] gives
		// "1200000"; past seven digits nothing is padded or cut.
		for(int  i =listNiveau.size(); i<nbChifreAncre;i++) {
			retour = retour + "0";
		}
		
		return retour;
		
	}
}
