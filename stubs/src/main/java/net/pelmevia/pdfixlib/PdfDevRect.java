package net.pelmevia.pdfixlib;

/** Stand-in for the PDF SDK that hosts the plug-in: a rectangle in pixels; all zero is none. */
public class PdfDevRect {
  public int left, top, right, bottom;

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof PdfDevRect)) {
      return false;
    }
    PdfDevRect r = (PdfDevRect) o;
    return left == r.left && top == r.top && right == r.right && bottom == r.bottom;
  }

  @Override
  public int hashCode() {
    return ((left * 31 + top) * 31 + right) * 31 + bottom;
  }
}
