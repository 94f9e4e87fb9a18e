package net.pelmevia.ocrtesseract;

/**
 * Tesseract cancel callback.
 */
public class PdfCancelProc {
  /**
   * Tesseract cancel callback.
   *
   * @return 0 by default.
   */
  public int Callback() {
    // Always returns 0 here; subclasses may override to return otherwise.
    return 0;
  }
}
