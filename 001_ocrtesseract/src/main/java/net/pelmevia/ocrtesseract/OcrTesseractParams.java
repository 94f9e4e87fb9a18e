/*
 * Bundles the settings passed to TesseractDoc.Save: flags, clip rectangle, page segmentation type,
 * engine type, zoom and rotation. The constructor gives every field a default, and equals and
 * hashCode compare all six fields by value, so two objects holding the same settings are equal and
 * hash alike.
 */
package net.pelmevia.ocrtesseract;

import java.util.Objects;

import net.pelmevia.pdfixlib.PdfDevRect;
import net.pelmevia.pdfixlib.PdfRotate;

public class OcrTesseractParams {
  public int flags;
  public PdfDevRect clip_rect;
  public OcrTesseractPageSegType page_seg;
  public OcrTesseractEngineType engine;
  public double zoom;
  public PdfRotate rotate;

  /**
   * Defaults are no flags, an empty clip rectangle, zoom 1.0, kRotate0, kOcrSegAutoOSD and the
   * default engine.
   */
  public OcrTesseractParams() {
    clip_rect = new PdfDevRect();
    flags = 0;
    zoom = 1.0;
    rotate = PdfRotate.kRotate0;
    page_seg = OcrTesseractPageSegType.kOcrSegAutoOSD;
    engine = OcrTesseractEngineType.kOcrTesseractDefault;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    final OcrTesseractParams other = (OcrTesseractParams) obj;
    return this.flags == other.flags && this.clip_rect.equals(other.clip_rect)
        && this.page_seg == other.page_seg && this.engine == other.engine
        && this.zoom == other.zoom && this.rotate == other.rotate;
  }

  @Override
  public int hashCode() {
    int hash = 41;
    hash = 18467 * hash + this.flags;
    hash = 18467 * hash + Objects.hashCode(this.clip_rect);
    hash = 18467 * hash + this.page_seg.getValue();
    hash = 18467 * hash + this.engine.getValue();
    // Folds the 64-bit pattern of zoom into an int by XOR of its high and low halves, as
    // Double.hashCode does.
    hash = 18467 * hash + (int) (Double.doubleToLongBits(this.zoom) ^ (Double.doubleToLongBits(this.zoom) >>> 32));
    hash = 18467 * hash + this.rotate.getValue();
    return hash;
  }
}
