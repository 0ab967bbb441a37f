/*
 * Base for data objects. Each one holds a UUID identity and inherits helpers that convert
 * booleans, numbers, dates and colors to and from text. Other helpers create folders, list a
 * folder's files in name order and strip file extensions. Date text goes through DateCSV, so
 * stored dates follow its "dd/MM/yy" form. Subclasses such as ContenuElement build on these
 * protected helpers.
 */
package referentiel.donnee;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class Donnee {
	
    /**
     * A new random UUID unless the constructor or setter replaces it; the no-argument constructor
     * keeps it.
     */
    protected UUID identifiantUnique = UUID.randomUUID();
    
	
    public Donnee(UUID identifiantUnique) {
       this.identifiantUnique = identifiantUnique;
    }
    
    public Donnee() {
     }
    
    
	public UUID getIdentifiantUnique() {return identifiantUnique;}
	
	public void setIdentifiantUnique(UUID identifiantUnique) {this.identifiantUnique = identifiantUnique;}
	
	
	/**
	 * Rebuilds the date from its year, month and day, which parse to midnight in the default time
	 * zone. Example: 5 March 2024 14:30 gives "2024/3/5", which is 5 March 2024 00:00. If parsing
	 * failed, the current date and time would be returned instead.
	 */
	protected Date suprimerHeureDedate(Date date) {
		Date retour = new Date();
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int year  = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) + 1;
		int day   = c.get(Calendar.DAY_OF_MONTH);
		try {
			retour =  new SimpleDateFormat("yyyy/MM/dd").parse(String.valueOf(year)+"/"+String.valueOf(month)+"/"+String.valueOf(day));
		} catch (ParseException e) {e.printStackTrace();}
		return retour;
	}
	
	/**
	 * Only the exact text "false" gives false; anything else, such as "False" or "", gives true. A
	 * null argument raises NullPointerException.
	 */
	protected boolean convertirStringenBoolean(String StringAconvertir) {
		boolean retour = true;
		if(StringAconvertir.equals("true")) retour = true;
		if(StringAconvertir.equals("false"))retour = false;
		return retour;
	}
	
	protected String convertirBooleanEnString(boolean booleanAconvertir) {
		String retour = "";
		if(booleanAconvertir) retour = "true";
		if(!booleanAconvertir) retour = "false";
		return retour;
	}
	
	protected String convertirDoubleEnString(double doubleAconvertir) {
		return Double.toString(doubleAconvertir);
	}
	
	/**
	 * The object must be a Double, or the cast raises ClassCastException. Its value is returned by
	 * way of its string form.
	 */
	protected double convertirObjetEnDouble(Object objetaConvertir) {
		double nombre = (Double) objetaConvertir;
		String Valeur = convertirDoubleEnString(nombre);
		double retour = 0;
		Valeur = Valeur.replaceAll(",", ".");
		if(Valeur.equals("")) Valeur = "0.0";
		if(Valeur.equals("e")) Valeur = "0.0";
		if(Valeur.equals(" ")) Valeur = "0.0";
		if(Valeur.equals("  ")) Valeur = "0.0";
		retour = Double.parseDouble(Valeur);
		return retour;
	}
	
	/**
	 * Accepts a comma as the decimal mark, so "3,5" gives 3.5. An empty string, "e", or one or two
	 * spaces give 0.0. Any other text that is not a number raises NumberFormatException.
	 */
	protected double convertirStringEnDouble(String Valeur) {
		double retour = 0;
		Valeur = Valeur.replaceAll(",", ".");
		if(Valeur.equals("")) Valeur = "0.0";
		if(Valeur.equals("e")) Valeur = "0.0";
		if(Valeur.equals(" ")) Valeur = "0.0";
		if(Valeur.equals("  ")) Valeur = "0.0";
		retour = Double.parseDouble(Valeur);
		return retour;
	}
	
	protected String convertirIntegerEnString(int integerAconvertir) {
		return Integer.toString(integerAconvertir);
	}
	
	/**
	 * Raises NumberFormatException on text that is not an integer.
	 */
	protected int convertirStringEnInteger(String integerAconvertir) {
		return Integer.valueOf(integerAconvertir);
	}
	
	/**
	 * Delegates to DateCSV, so the text has the form "dd/MM/yy" and the time of day is lost.
	 */
	protected String convertirDateEnString(Date dateAconvertir) {
		return new DateCSV(dateAconvertir).toString();
	}
	
	/**
	 * Malformed text raises IllegalArgumentException through DateCSV, and the result is at
	 * midnight.
	 */
	protected Date convertirStringEnDate(String dateAconvertir) {
		return new DateCSV(dateAconvertir).getdate();
	}
	
	
    /**
     * Writes upper-case hex without alpha, e.g. Color(255,128,0) gives "#FF8000"; null gives null.
     */
    protected static String colorToString(Color color) {
        if (color == null) return null;
        return String.format("#%02X%02X%02X", color.getRed(), color.getGreen(), color.getBlue());
    }
    
    /**
     * The inverse of colorToString. The leading "#" is optional, so "#FF8000" and "FF8000" both
     * give red 255, green 128, blue 0. Other lengths raise IllegalArgumentException and non-hex
     * digits raise NumberFormatException.
     */
    protected static Color stringToColor(String str) {
        if (str == null) return null;
        if (str.startsWith("#")) {
            str = str.substring(1);
        }
        if (str.length() != 6) {
            throw new IllegalArgumentException("Le format de la couleur doit etre RRGGBB");
        }
        int r = Integer.parseInt(str.substring(0, 2), 16);
        int g = Integer.parseInt(str.substring(2, 4), 16);
        int b = Integer.parseInt(str.substring(4, 6), 16);
        return new Color(r, g, b);
    }
    
    /**
     * Also creates any missing parent folders. An IOException is printed and swallowed, so the
     * caller gets no signal of failure.
     */
    protected void creeDossier (Path pathDossier) {

		if(!Files.exists(pathDossier))
			try {
				Files.createDirectories(pathDossier);
			} catch (IOException e) {e.printStackTrace();}
		
	}
    
	/**
	 * Returns absolute paths of regular files only, skipping subfolders, sorted by file name
	 * without regard to case. If the path is not an existing directory, a message is printed and
	 * the list is empty.
	 */
	protected ArrayList<Path> listFilesInFolder(Path folderPath) {
		ArrayList<Path> filePaths = new ArrayList< Path>();
		File folder = new File(folderPath.toString());
		if (folder.exists() && folder.isDirectory()) {
			File[] files = folder.listFiles();
			if (files != null) {
				for (File file : files) {
					if (file.isFile()) {filePaths.add(Paths.get(file.getAbsolutePath()));}
				}
			}
			filePaths.sort((premier,second) -> premier.getFileName().toString().compareToIgnoreCase(second.getFileName().toString()));
		} else {System.out.println("Le chemin specifie n'est pas un dossier valide.");}

		return filePaths;
	}
	
	public String getFileNameWithoutExtension(Path path) {
		String filePath = path.toString();
		File file = new File(filePath);
		String fileName = file.getName();
		int dotIndex = fileName.lastIndexOf('.');
		// Requiring dotIndex > 0 keeps a name that only starts with a dot, such as ".config",
		// whole. Only the last extension is cut, so "archive.tar.gz" gives "archive.tar".
		if (dotIndex > 0) {
			return fileName.substring(0, dotIndex);
		} else {return fileName;}
	}
	
	protected String getDateAfichable(Date date) {
        // French long form, e.g. "5 mars 2024".
        SimpleDateFormat sdf = new SimpleDateFormat("d MMMM yyyy", Locale.FRANCE);
        return sdf.format(date);
    }

}
