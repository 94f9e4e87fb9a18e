package net.pelmevia.pdfixlib;

/** Stand-in for the PDF SDK that hosts the plug-in: the plug-in base class. */
public class PelmeviaPlugin {
  static {
    System.loadLibrary("ocrtesseract");
  }

  protected long m_obj;
}
