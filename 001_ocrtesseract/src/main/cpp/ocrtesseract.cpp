#include <jni.h>
#include <cstdio>
#include <memory>
#include <string>
#include <leptonica/allheaders.h>
#include <poppler/cpp/poppler-document.h>
#include <poppler/cpp/poppler-page.h>
#include <poppler/cpp/poppler-page-renderer.h>
#include <tesseract/baseapi.h>
#include <tesseract/renderer.h>
using namespace tesseract;

struct Plugin {
  std::string lang = "eng", data;
  int engine = OEM_DEFAULT;
};
struct Doc {
  Plugin *plugin;
  std::string path;
};

static jfieldID id(JNIEnv *env, jobject o, const char *name, const char *type) {
  return env->GetFieldID(env->GetObjectClass(o), name, type);
}
static void *handle(JNIEnv *env, jobject o) { return (void *)env->GetLongField(o, id(env, o, "m_obj", "J")); }
static int value(JNIEnv *env, jobject e) {
  return env->CallIntMethod(e, env->GetMethodID(env->GetObjectClass(e), "getValue", "()I"));
}
static int value(JNIEnv *env, jobject o, const char *name, const char *type) {
  return value(env, env->GetObjectField(o, id(env, o, name, (std::string("Lnet/pelmevia/") + type + ";").c_str())));
}
static int side(JNIEnv *env, jobject r, const char *name) { return env->GetIntField(r, id(env, r, name, "I")); }
static bool keep(JNIEnv *env, jstring s, std::string &to) {
  if (!s) return false;
  const char *c = env->GetStringUTFChars(s, nullptr);
  to = c;
  env->ReleaseStringUTFChars(s, c);
  return true;
}

#define JNI(type, name) JNIEXPORT type JNICALL Java_net_pelmevia_ocrtesseract_##name
#define SETTER(name, member) \
  JNI(jboolean, OcrTesseract_##name)(JNIEnv *env, jobject o, jstring s) { return keep(env, s, ((Plugin *)handle(env, o))->member); }
extern "C" {
JNI(jlong, OcrTesseract_GetOcrTesseract)(JNIEnv *, jobject) { return (jlong) new Plugin; }
SETTER(SetLanguage, lang)
SETTER(SetData, data)
SETTER(SetDataPath, data)
JNI(jboolean, OcrTesseract_SetEngine)(JNIEnv *env, jobject o, jobject engine) {
  ((Plugin *)handle(env, o))->engine = value(env, engine);
  return true;
}
JNI(jobject, OcrTesseract_OpenOcrDoc)(JNIEnv *env, jobject o, jobject pdf) {
  Doc *doc = new Doc{(Plugin *)handle(env, o)};
  keep(env, (jstring)env->GetObjectField(pdf, id(env, pdf, "path", "Ljava/lang/String;")), doc->path);
  jclass c = env->FindClass("net/pelmevia/ocrtesseract/TesseractDoc");
  jobject r = env->NewObject(c, env->GetMethodID(c, "<init>", "()V"));
  env->SetLongField(r, id(env, r, "m_obj", "J"), (jlong)doc);
  return r;
}

JNI(jboolean, TesseractDoc_Save)(JNIEnv *env, jobject o, jstring out, jobject params) {
  Doc *doc = (Doc *)handle(env, o);
  Plugin *p = doc->plugin;
  std::string path;
  keep(env, out, path);
  std::unique_ptr<poppler::document> pdf(poppler::document::load_from_file(doc->path));
  int engine = value(env, params, "engine", "ocrtesseract/OcrTesseractEngineType");
  TessBaseAPI api;
  if (!pdf || api.Init(p->data.empty() ? nullptr : p->data.c_str(), p->lang.c_str(),
                       (OcrEngineMode)(engine == OEM_DEFAULT ? p->engine : engine)))
    return false;
  api.SetPageSegMode((PageSegMode)value(env, params, "page_seg", "ocrtesseract/OcrTesseractPageSegType"));
  double dpi = 72 * env->GetDoubleField(params, id(env, params, "zoom", "D"));
  int turn = value(env, params, "rotate", "pdfixlib/PdfRotate") / 90;
  jobject clip = env->GetObjectField(params, id(env, params, "clip_rect", "Lnet/pelmevia/pdfixlib/PdfDevRect;"));
  int x = side(env, clip, "left"), y = side(env, clip, "top");
  int w = side(env, clip, "right") - x, h = side(env, clip, "bottom") - y;
  if (!(x | y | w | h)) x = y = w = h = -1;
  bool images = env->GetIntField(params, id(env, params, "flags", "I")) & 1;
  TessPDFRenderer renderer(path.c_str(), api.GetDatapath(), !images);
  if (!renderer.BeginDocument("")) return false;
  poppler::page_renderer pr;
  pr.set_image_format(poppler::image::format_gray8);
  for (int i = 0; i < pdf->pages(); i++) {
    std::unique_ptr<poppler::page> page(pdf->create_page(i));
    poppler::image img = pr.render_page(page.get(), dpi, dpi, x, y, w, h, (poppler::rotation_enum)turn);
    Pix *pix = pixCreate(img.width(), img.height(), 8);
    for (int r = 0; r < img.height(); r++)
      for (int c = 0; c < img.width(); c++)
        pixSetPixel(pix, c, r, (l_uint8)img.const_data()[r * img.bytes_per_row() + c]);
    api.SetImage(pix);
    api.SetInputImage(pix);
    api.SetSourceResolution(dpi);
    if (api.Recognize(nullptr) || !renderer.AddImage(&api)) return false;
  }
  return renderer.EndDocument() && !std::rename((path + ".pdf").c_str(), path.c_str());
}
JNI(jboolean, TesseractDoc_Close)(JNIEnv *env, jobject o) {
  delete (Doc *)handle(env, o);
  env->SetLongField(o, id(env, o, "m_obj", "J"), 0);
  return true;
}
}
