/*
 * Wraps a java.util.Date that is read and written as "dd/MM/yy" text, the form Donnee uses for
 * dates in CSV fields. Year, month and day are read back through a Calendar. The month, day and
 * year setters rebuild a date string from those parts and reparse it with the same formatter, so
 * the result lands at midnight. Comparisons look at the calendar day only and ignore the time of
 * day.
 */
package referentiel.donnee;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateCSV {

 
	/**
	 * The pattern has a two-digit year on output, but when parsing, a year with other than two
	 * digits is taken literally, so the four-digit years the setters build parse as written.
	 */
	DateFormat formatDate = new SimpleDateFormat("dd/MM/yy");
	/**
	 * The "never" date, parsed into dateJamais by every constructor.
	 */
	final String StringDateJamais = "31/12/99";
	private Date dateJamais = new Date();
	private Date date = new Date();


	/**
	 * Starts at the current date and time, which setDate(Date) also keeps.
	 */
	public DateCSV() {
		date = new Date();
		initialiseDateJamis();
	}
	
	public DateCSV(Date date) {
		initialiseDateJamis();
		this.setDate(date);
	}
	
	/**
	 * Raises IllegalArgumentException through setDate if the text does not match "dd/MM/yy".
	 */
	public DateCSV(String date) {
		initialiseDateJamis();
		this.setDate(date);
	}
	
	private void initialiseDateJamis() {
		try {
			dateJamais = formatDate.parse(StringDateJamais);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
	


	public Date getdateJamais() {
		return dateJamais;
	}
	
	public Date getdate() {
		return date;
	}

	public int annee() {
		Calendar myCalendar = GregorianCalendar.getInstance();
		myCalendar.setTime(date);
		return (myCalendar.get(Calendar.YEAR));
	}

	public int mois() {
		Calendar myCalendar = GregorianCalendar.getInstance();
		myCalendar.setTime(date);
		// Calendar.MONTH counts from zero, so March comes back from the calendar as 2 and is
		// returned as 3.
		return (myCalendar.get(Calendar.MONTH) + 1);
	}

	public int jours() {
		Calendar myCalendar = GregorianCalendar.getInstance();
		myCalendar.setTime(date);
		return (myCalendar.get(Calendar.DAY_OF_MONTH));
	}

	public void setDate(String dateString) {
		Date retour;
		try {
			retour = formatDate.parse(dateString);
		} catch (ParseException e) {
			throw new IllegalArgumentException("Date invalide : " + dateString, e);
		}
		date = retour;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setMois(int mois) {
		String texteDate;
		// Le jour est ramene au dernier jour du mois demande, pour ne pas passer au mois suivant.
		int jours = Math.min(jours(), YearMonth.of(annee(), mois).lengthOfMonth());
		if (mois < 10) {
			texteDate = jours + "/0" + mois + "/" + annee();
		} else {
			texteDate = jours + "/" + mois + "/" + annee();
		}
		try {
			this.date = formatDate.parse(texteDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the text from the new day and the current month and year, then reparses it.
	 */
	public void setJour(int jours) {
		String texteDate;
		if (jours < 10) {
			texteDate = "0" + jours + "/" + mois() + "/" + annee();
		} else {
			texteDate = jours + "/" + mois() + "/" + annee();
		}
		try {
			this.date = formatDate.parse(texteDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	public void setannee(int annee) {
		// Clamps the day to the month's length in the new year, e.g. 29/02/2024 with
		// setannee(2023) becomes 28/2/2023.
		String texteDate = Math.min(jours(), YearMonth.of(annee, mois()).lengthOfMonth()) + "/" + mois() + "/" + annee;
		try {
			this.date = formatDate.parse(texteDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	public String toString() {
		String retour = formatDate.format(date);
		return retour;
	}
	
	/**
	 * Its parameter is a DateCSV, so this overloads Object.equals instead of replacing it. It is
	 * true when year, month and day all match, whatever the time of day.
	 */
	public boolean equals(DateCSV DateCompare) {
		boolean retour = false;
		if((DateCompare.annee() == this.annee())
		&&(DateCompare.mois() == this.mois())
		&&(DateCompare.jours() == this.jours())) {
			retour = true;
		}
		return retour;
	}

	/**
	 * True only when this date falls on a later calendar day. Example: this 05/03/24 against
	 * 28/02/24 has the same year and month 2 < 3, so the result is true.
	 */
	public boolean Strictement_Superieur_A(DateCSV DateCompare) {
		boolean retour = false;
		if (DateCompare.annee() < this.annee()) {
			retour = true;
		}
		if ((DateCompare.annee() == this.annee()) && (DateCompare.mois() < this.mois())) {
			retour = true;
		}
		if ((DateCompare.annee() == this.annee()) && (DateCompare.mois() == this.mois())
				&& (DateCompare.jours() < this.jours())) {
			retour = true;
		}

		// Redundant on the same day, since none of the checks above set true in that case; it
		// keeps equal days false.
		if ((DateCompare.annee() == this.annee()) && (DateCompare.mois() == this.mois())
				&& (DateCompare.jours() == this.jours())) {
			retour = false;
		}
		return retour;
	}
}
