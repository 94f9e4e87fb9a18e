package net.pelmevia.ocrtesseract;

/** Tesseract's engine modes, in Tesseract's order. */
public enum OcrTesseractEngineType {
  kOcrTesseractOnly, kOcrTesseractLstmOnly, kOcrTesseractLstmCombined, kOcrTesseractDefault;

  public int getValue() {
    return ordinal();
  }
}
