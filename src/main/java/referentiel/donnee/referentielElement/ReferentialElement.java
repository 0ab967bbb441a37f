/*
 * Base for referential rows that serve both as a CSV line and as a table row with one extra
 * trailing column holding the row's control result. The column constructors copy the caller's
 * names, classes and editable flags into arrays one slot longer, and reserve the last slot for the
 * ResultatControl. getValeurColone and setValueAt send that slot to the local field and hand every
 * other column to the subclass. CSV output starts from majListString, which resets the list to the
 * identifier alone, and the header likewise starts with "Id". Text helpers derive URL slugs from
 * file names and count words.
 */
package referentiel.donnee.referentielElement;

import braraDor.LigneCSV;

import java.nio.file.Path;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

import main.Parametre;

import referentiel.donnee.Donnee;

public abstract class ReferentialElement extends Donnee  {

	/**
	 * Starts at OK, whose code (100) is the highest, and setResultatControl only moves to lower
	 * codes, so this holds the worst result reported.
	 */
	private ResultatControl resultatControl = ResultatControl.ResultatOK;

	/**
	 * Raw CSV fields; in the CSV constructors index 0 holds the identifier text.
	 */
	protected ArrayList<String> listString;
	protected Parametre parametre	= new Parametre();
	protected ArrayList<String> enteteCSV = new ArrayList<String>();
	protected String newline = System.getProperty("line.separator");








	private  int ColumnCount;
	private String [] ColumnName ;
	private Class<?>[] ColumnClass ;
		private  boolean  []ColonneEditable;
			private int posColloneResultatControl;


	public ReferentialElement(int ColumnCount,  String[] ColumnName,Class<?>[] ColumnClassUtilsateur,  boolean  []ColonneEditable){
		communConstructeur(ColumnCount,   ColumnName,ColumnClassUtilsateur,  ColonneEditable );
		MajEnteteCSV();
	}


	/**
	 * Field 0 must be a UUID string once trimmed, else UUID.fromString throws
	 * IllegalArgumentException before any column setup runs.
	 */
	public ReferentialElement(LigneCSV LigneCSVAconvertir, int ColumnCount,  String[] ColumnName,Class<?>[] ColumnClassUtilsateur,  boolean  []ColonneEditable  ){
		listString = LigneCSVAconvertir.getListString();
			identifiantUnique = UUID.fromString(listString.get(0).trim());
		communConstructeur(ColumnCount,   ColumnName,ColumnClassUtilsateur,  ColonneEditable );
		MajEnteteCSV();
	}
	/**
	 * Sets no column metadata and does not parse the identifier: ColumnCount stays 0 and the
	 * column arrays stay null.
	 */
	public ReferentialElement(LigneCSV LigneCSVAconvertir) {
		super();
		listString = LigneCSVAconvertir.getListString();
		MajEnteteCSV();
	}
	/**
	 * Rebuilds the list from scratch so repeated calls do not pile up fields; at this level only
	 * the identifier is written.
	 */
	public void majListString(){
		listString = new ArrayList<String>();
		listString.add(getIdentifiantUnique().toString());
	}
	private void communConstructeur(int ColumnCount,  String[] ColumnName,Class<?>[] ColumnClassUtilsateur,  boolean  []ColonneEditable  ){
		// Example: 3 caller columns give ColumnCount 4 and posColloneResultatControl 3, named
		// "message erreur", of class ResultatControl, not editable.
		this.ColumnCount = ColumnCount+1;
		posColloneResultatControl= this.ColumnCount - 1;
		this.ColumnName   = new String[this.ColumnCount];
		// Copies by the caller's array length: a longer array throws
		// ArrayIndexOutOfBoundsException, a shorter one leaves null names before the last slot.
		for (int i = 0; i < ColumnName.length; i++) {
			this.ColumnName[i] = ColumnName[i];
		}
		this.ColumnName[posColloneResultatControl] = "message erreur";
		ColumnClass   = ColumnClassUtilsateur;
		// The fresh array means later changes to the caller's array do not reach this object.
		ColumnClass   = new Class<?>[this.ColumnCount];
		for (int i = 0; i < ColumnClassUtilsateur.length; i++) {
			ColumnClass[i] = ColumnClassUtilsateur[i];
		}
		ColumnClass[posColloneResultatControl] = ResultatControl.class;
		this.ColonneEditable = ColonneEditable;
		this.ColonneEditable   = new boolean [this.ColumnCount   ];
		for (int i = 0; i < ColonneEditable.length; i++) {
			this.ColonneEditable[i] = ColonneEditable[i];
		}
		this.ColonneEditable[posColloneResultatControl] = false;
	}

	public ResultatControl getResultatControl() {
		return resultatControl;
	}


	public void setResultatControl(ResultatControl resultatControl) {
		// Lower code wins: from OK (100), PresqueOk (1) is taken, then Ko (-1), while a later OK
		// is ignored. Equal codes do not replace, so DoublonAnnule (1) leaves PresqueOk (1) in
		// place.
		if(resultatControl.getcodeErreur()<this.resultatControl.getcodeErreur()) {
			this.resultatControl = resultatControl;
	}
	}
	/**
	 * Bypasses the lower-code rule to reset to OK, except that an OKAjout state is kept.
	 */
	public void mettreAok() {
		if(!resultatControl.equals(ResultatControl.ResultatOKAjout)) {
			resultatControl = ResultatControl.ResultatOK;
		}
	}
	public ArrayList<String> getEnteteCSV() {
		return enteteCSV;
	}

	/**
	 * La ligne CSV de l'element sans les fichiers qui l'accompagnent.
	 */
	public LigneCSV toLigneCSVPartiel() {
		majListString();
		return new LigneCSV(listString);
	}

	protected void MajEnteteCSV() {
		enteteCSV = new ArrayList<String>();
		enteteCSV.add("Id");
	}
	/**
	 * Returns nbRubriqueObjetLire consecutive fields from posDeblecture, e.g. (1, 3) gives fields
	 * 1 to 3; a list too short throws IndexOutOfBoundsException.
	 */
	protected   LigneCSV lireListString(int posDeblecture, int nbRubriqueObjetLire) {
		ArrayList<String> ListStringEc= new ArrayList<String>() ;
		for (int i = 0; i < nbRubriqueObjetLire; i++) {
			ListStringEc.add(listString.get(posDeblecture + i));
		}
		LigneCSV   retour = new   LigneCSV   (ListStringEc);
		return retour;
	}


		public int getColumnCount() {
			return ColumnCount;
		}

		public String getColumnName(int position) {
			return ColumnName[ position];
		}

	 	public Class<?> getColumnClass(int columnIndex) {
			return ColumnClass[columnIndex];
		}
		public boolean getColonneEditable(int columnIndex) {
			return ColonneEditable[columnIndex];
		}


		public Object getValeurColone( int columnIndex) {
			Object retour;
			if (   (columnIndex == posColloneResultatControl) ) {
				retour = resultatControl;
			}else {
			retour = getValeurColoneSpecifique(columnIndex);
			}
			return retour;
		}
		protected abstract Object getValeurColoneSpecifique( int columnIndex) ;
		/**
		 * Only the control column is stored here, and without the lower-code rule; newValue must
		 * be a ResultatControl or the cast throws. Other indexes are ignored.
		 */
		public void setValueAt( Object newValue, int columnIndex) {
			if (columnIndex==posColloneResultatControl) {
				resultatControl= (ResultatControl)newValue;
			}

		}



	/**
	 * Gives the slug of the file name without its last extension, or "" when there is no dot or
	 * the last dot lies in a directory part; "dir/Mon Été.txt" gives "mon-ete".
	 */
	protected String   getNameSansExtension(Path pathFile) {
		String path = pathFile.toString();
	    if (path == null || path.lastIndexOf('.')==-1) {
	        return "";
	    }
	    int lastDotIndex = path.lastIndexOf('.');
	    int lastSeparatorIndex = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
	    if (lastDotIndex < lastSeparatorIndex) {
	        return "";
	    }
	    return nettoyerPourUrl(path.substring(lastSeparatorIndex + 1, lastDotIndex));
	}

	protected int CompterMots(String phrase) {
		String texte = phrase.trim();

	    // A blank phrase would still split into one empty element, so it counts 0 here.
	    if (texte.isEmpty()) {
	        return 0;
	    }
	    // Runs of whitespace act as one separator, so "  a   b " counts 2.
	    String[] mots = texte.split("\\s+");

	    return mots.length;
	}
	protected String nettoyerPourUrl(String input) {
	    if (input == null) {
	        return "";
	    }
	    // Lowercase, decompose accented letters and drop the marks, remove apostrophes, turn each
	    // run of other characters into one hyphen, then trim end hyphens: "L'Été 42!" becomes
	    // "lete-42".
	    String result = input.toLowerCase(Locale.ROOT);
	    result = Normalizer.normalize(result, Normalizer.Form.NFD);
	    result = result.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
	    result = result.replaceAll("[’'`]", "");
	    result = result.replaceAll("[^a-z0-9]+", "-");
	    result = result.replaceAll("^-+|-+$", "");
	    return result;
	}



}
