/*
 * Runs OCR on the PDF at args[0] and saves the result to args[1]. args[2] is an optional language.
 * Prints whether saving succeeded.
 */
import net.pelmevia.ocrtesseract.*;
import net.pelmevia.pdfixlib.PdfDoc;

public class Ocr {
  public static void main(String[] args) {
    OcrTesseract ocr = new OcrTesseract();
    if (args.length > 2) {
      ocr.SetLanguage(args[2]);
    }
    TesseractDoc doc = ocr.OpenOcrDoc(new PdfDoc(args[0]));
    OcrTesseractParams params = new OcrTesseractParams();
    params.flags = 1;
    System.out.println(doc.Save(args[1], params));
    doc.Close();
  }
}
