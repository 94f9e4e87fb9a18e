package net.pelmevia.pdfixlib;

/** Stand-in for the PDF SDK that hosts the plug-in: an opened PDF, known by its path. */
public class PdfDoc {
  public final String path;

  public PdfDoc(String path) {
    this.path = path;
  }
}
