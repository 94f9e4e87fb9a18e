/*
 * Tests OCR end to end. pdf writes a temporary PDF with one 400x100 page per string, save runs OCR
 * into a file named with ".out" added, and ocr reloads that output with PDFBox. text then joins
 * each page's text, and image checks the first page for an image.
 */
package net.pelmevia.ocrtesseract;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import net.pelmevia.pdfixlib.*;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.*;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.*;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;

public class OcrTesseractTest {
  /**
   * The English OCR tests need Tesseract data installed in this directory.
   */
  static final String DATA = "/usr/share/tesseract-ocr/5/tessdata";

  static String pdf(String... pages) throws Exception {
    File f = File.createTempFile("ocr", ".pdf");
    try (PDDocument d = new PDDocument()) {
      for (String words : pages) {
        PDPage p = new PDPage(new PDRectangle(400, 100));
        d.addPage(p);
        try (PDPageContentStream s = new PDPageContentStream(d, p)) {
          s.beginText();
          s.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 30);
          s.newLineAtOffset(20, 40);
          s.showText(words);
          s.endText();
        }
      }
      d.save(f);
    }
    return f.getPath();
  }

  static boolean save(OcrTesseract ocr, String in, OcrTesseractParams p) {
    TesseractDoc doc = ocr.OpenOcrDoc(new PdfDoc(in));
    // The non-short-circuit & makes Close run even when Save fails, and the result is true only
    // when both succeed.
    return doc.Save(in + ".out", p) & doc.Close();
  }

  static PDDocument ocr(OcrTesseract ocr, String in, OcrTesseractParams p) throws Exception {
    assertTrue(save(ocr, in, p));
    return Loader.loadPDF(new File(in + ".out"));
  }

  static String text(PDDocument d) throws Exception {
    PDFTextStripper s = new PDFTextStripper();
    s.setPageEnd("|");
    // Removes all whitespace, so pages HELLO and WORLD give "HELLO|WORLD|" whatever the spacing or
    // line breaks.
    return s.getText(d).replaceAll("\\s", "");
  }

  static boolean image(PDDocument d) {
    // True when the first page's resources name at least one XObject.
    return d.getPage(0).getResources().getXObjectNames().iterator().hasNext();
  }

  @Test
  public void savesEachPageWithItsWords() throws Exception {
    OcrTesseract ocr = new OcrTesseract();
    assertTrue(ocr.SetLanguage("eng") && ocr.SetData(DATA));
    OcrTesseractParams p = new OcrTesseractParams();
    p.flags = OcrTesseract.kOcrImages;
    PDDocument d = ocr(ocr, pdf("HELLO", "WORLD"), p);
    assertEquals("HELLO|WORLD|", text(d));
    assertTrue(image(d));
  }

  @Test
  public void paramsShapeTheResult() throws Exception {
    String in = pdf("ALPHA     OMEGA");
    OcrTesseractParams p = new OcrTesseractParams();
    PDDocument d = ocr(new OcrTesseract(), in, p);
    // With default params the output page is expected to carry no XObject.
    assertFalse(image(d));
    assertEquals("ALPHAOMEGA|", text(d));
    // A clip whose right edge is 140 should cut off OMEGA, which sits further right after the
    // spaces.
    p.clip_rect.right = 140;
    p.clip_rect.bottom = 100;
    assertEquals("ALPHA|", text(ocr(new OcrTesseract(), in, p)));
    p = new OcrTesseractParams();
    p.rotate = PdfRotate.kRotate90;
    // A 90-degree turn stands the 400x100 page on end, so its height should be 400, within 1.
    assertEquals(400, ocr(new OcrTesseract(), in, p).getPage(0).getMediaBox().getHeight(), 1);
  }

  @Test
  public void failuresAnswerFalse() throws Exception {
    String in = pdf("HELLO");
    OcrTesseractParams p = new OcrTesseractParams();
    OcrTesseract ocr = new OcrTesseract();
    // Each case that follows should make saving return false: an unknown language, an empty data
    // folder, a missing input and a null language.
    ocr.SetLanguage("xyz");
    assertFalse(save(ocr, in, p));
    ocr = new OcrTesseract();
    ocr.SetData(Files.createTempDirectory("ocr").toString());
    assertFalse(save(ocr, in, p));
    assertFalse(save(new OcrTesseract(), in + ".missing", p));
    assertFalse(ocr.SetLanguage(null));
  }

  @Test
  public void identityRules() {
    // Engines compare by identity, while params compare by value, including the fields of the
    // nested clip_rect.
    assertNotEquals(new OcrTesseract(), new OcrTesseract());
    OcrTesseractParams a = new OcrTesseractParams(), b = new OcrTesseractParams();
    assertEquals(a, b);
    assertEquals(a.hashCode(), b.hashCode());
    b.zoom = 2;
    assertNotEquals(a, b);
    b.zoom = 1;
    b.clip_rect.left = 1;
    assertNotEquals(a, b);
  }
}
