/*
 * Checks that saving fails once kOcrTesseractOnly is set on the OCR object.
 */
package net.pelmevia.ocrtesseract;

import static net.pelmevia.ocrtesseract.OcrTesseractTest.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class OcrTesseractEngineTest {
  @Test
  public void savesEachPageWithItsWords() throws Exception {
    String in = pdf("HELLO", "WORLD");
    OcrTesseract ocr = new OcrTesseract();
    assertTrue(ocr.SetDataPath(DATA) && ocr.SetEngine(OcrTesseractEngineType.kOcrTesseractOnly));
    OcrTesseractParams p = new OcrTesseractParams();
    assertFalse(save(ocr, in, p));
    // Saving succeeds, with text on both pages, after the params choose kOcrTesseractLstmOnly.
    p.engine = OcrTesseractEngineType.kOcrTesseractLstmOnly;
    assertEquals("HELLO|WORLD|", text(ocr(ocr, in, p)));
  }
}
