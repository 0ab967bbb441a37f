package referentiel.donnee.referentielElement;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ResultatControlTest {

	@Test
	void unMessageCompleteNeChangePasLaConstanteEtLInterditNEstPasOk() {
		String message = ResultatControl.ResultatKo.getmessageErreur();
		assertEquals(message + " (ligne 2)", ResultatControl.ResultatKo.addmessageErreur(" (ligne 2)"));
		assertEquals(message, ResultatControl.ResultatKo.getmessageErreur());
		assertFalse(ResultatControl.ResultatInterditSuprimerOuModifierValeurparDefault.isOk());
	}
}
