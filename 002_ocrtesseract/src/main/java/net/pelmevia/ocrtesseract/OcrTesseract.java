package net.pelmevia.ocrtesseract;

import net.pelmevia.pdfixlib.PdfDoc;
import net.pelmevia.pdfixlib.PelmeviaPlugin;

/**
 * Tesseract OCR plugin.
 */
public class OcrTesseract extends PelmeviaPlugin {
  private native long GetOcrTesseract();

  /**
   * Construct Tesseract plugin object.
   */
  public OcrTesseract() {
    super();
    // The native plugin handle is assigned after the base constructor runs; equality and hashing
    // compare only this handle.
    m_obj = GetOcrTesseract();
  }

  /**
   * Set language used by tesseract for the OCR.
   *
   * @param language Name of the language.
   * @return true on success.
   */
  public native boolean SetLanguage(String language);

  /**
   * Set tessdata path used by tesseract for the OCR.
   *
   * @param path Tessdata path.
   * @return true on success.
   */
  public native boolean SetDataPath(String path);

  /**
   * Set default engine mode used by tesseract for the OCR.
   *
   * @param engine OCR engine mode.
   * @return true on success.
   */
  public native boolean SetEngine(OcrTesseractEngineType engine);

  /**
   * Open OCR document.
   *
   * @param doc PDF document.
   * @return OCR document.
   */
  public native TesseractDoc OpenOcrDoc(PdfDoc doc);

  @Override
  public boolean equals(Object obj) {
      if (this == obj) {
          return true;
      }
      // Exact class match rather than instanceof keeps equality symmetric with subclasses.
      if (obj == null || getClass() != obj.getClass()) {
          return false;
      }
      OcrTesseract other = (OcrTesseract) obj;
      return m_obj == other.m_obj;
  }

  @Override
  public int hashCode() {
      int hash = getClass().getName().hashCode();
      // Folds the 64-bit handle into an int, so objects with equal handles hash alike.
      hash += m_obj ^ (m_obj >>> 32);
      return hash;
  }
}
