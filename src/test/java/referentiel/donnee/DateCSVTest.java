package referentiel.donnee;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DateCSVTest {

	@Test
	void uneDateIllisibleEstRefuseeEtLeMoisChoisiEstGarde() {
		assertThrows(IllegalArgumentException.class, () -> new DateCSV(""));
		DateCSV date = new DateCSV("31/01/24");
		date.setMois(2);
		assertEquals("29/02/24", date.toString());
	}
}
