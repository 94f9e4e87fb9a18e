package net.pelmevia.pdfixlib;

/** Stand-in for the PDF SDK that hosts the plug-in: a page rotation. */
public enum PdfRotate {
  kRotate0, kRotate90, kRotate180, kRotate270;

  public int getValue() {
    return ordinal() * 90;
  }
}
