package net.pelmevia.ocrtesseract;

import net.pelmevia.pdfixlib.PdfDoc;
import net.pelmevia.pdfixlib.PelmeviaPlugin;

/**
 * Java wrapper around a native OCR object whose handle is kept in the inherited m_obj; equality
 * and hashing use only that handle.
 */
public class OcrTesseract extends PelmeviaPlugin {

  /** OcrTesseract library version */
  public static final int OCRTESSERACT_VERSION_MAJOR = 1;
  /** OcrTesseract library version */
  public static final int OCRTESSERACT_VERSION_MINOR = 0;
  /** OcrTesseract library version */
  public static final int OCRTESSERACT_VERSION_PATCH = 1;

  /** OCR plugin predefined errors */
  public static int kErrorOcrTesseract = 2000;
  /** OCR plugin predefined errors */
  public static int kErrorOcrTesseractInitialization = 2001;
  /** OCR plugin predefined errors */
  public static int kErrorOcrTesseractMissingData = 2002;
  /** OCR plugin predefined errors */
  public static int kErrorOcrTesseractMissingLanguage = 2003;
  /** OCR plugin predefined errors */
  public static int kErrorOcrTesseractMissingPageImage = 2004;
  /** OCR plugin predefined errors */
  public static int kErrorOcrTesseractProcessDoc = 2005;
  /** OCR plugin predefined errors */
  public static int kErrorOcrTesseractProcessPage = 2006;

  /**
   * Flag bit values; kOcrNone is zero and sets no bit.
   */
  public static int kOcrNone = 0x0;
  public static int kOcrImages = 0x1;

  private native long GetOcrTesseract();

  public OcrTesseract() {
    super();
    // The handle must be set here, after super(), because equals and hashCode read m_obj.
    m_obj = GetOcrTesseract();
  }

  /** Sets OCR language from Tesseract data library */
  public native boolean SetLanguage(String language);

  /** Sets Tesseract data library location */
  public native boolean SetData(String path);

  /** Open document for OCR processing */
  public native TesseractDoc OpenOcrDoc(PdfDoc doc);

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    final OcrTesseract other = (OcrTesseract) obj;
    // Two distinct wrappers of the same native handle compare equal.
    return this.m_obj == other.m_obj;
  }

  @Override
  public int hashCode() {
    int hash = getClass().getName().hashCode();
    // Folds the high 32 bits into the low ones. The compound assignment narrows to int, e.g.
    // 0x100000002 gives 0x100000003 and adds 3.
    hash += m_obj ^ (m_obj >>> 32);
    return hash;
  }
}
