/*
 * Wraps a native document handle held in m_obj; Save and Close act on it natively, and two
 * wrappers are equal and hash alike exactly when they hold the same handle.
 */
package net.pelmevia.ocrtesseract;

public class TesseractDoc {
  protected long m_obj;

  public native boolean Save(String path, OcrTesseractParams params);

  public native boolean Close();

  public long getId() {
    return m_obj;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    final TesseractDoc other = (TesseractDoc) obj;
    return this.m_obj == other.m_obj;
  }

  @Override
  public int hashCode() {
    int hash = getClass().getName().hashCode();
    hash += m_obj ^ (m_obj >>> 32);
    return hash;
  }
}
