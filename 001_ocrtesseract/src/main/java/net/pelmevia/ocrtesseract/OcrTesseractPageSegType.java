/*
 * Lists Tesseract's page segmentation modes, and getValue hands each one to callers as its
 * position in this list.
 */
package net.pelmevia.ocrtesseract;

/** Tesseract's page segmentation modes, in Tesseract's order. */
public enum OcrTesseractPageSegType {
  kOcrSegOSDOnly, kOcrSegAutoOSD, kOcrSegAutoOnly, kOcrSegAuto, kOcrSegSingleColumn,
  kOcrSegSingleBlockVertText, kOcrSegSingleBlock, kOcrSegSingleLine, kOcrSegSingleWord,
  kOcrSegCircleWord, kOcrSegSingleChar, kOcrSegSparseText, kOcrSegSparseTextOSD, kOcrSegRawLine;

  /**
   * Returns the ordinal, so kOcrSegAuto gives 3; inserting or reordering constants shifts the
   * value of every later mode.
   */
  public int getValue() {
    return ordinal();
  }
}
