/*
 * Stand-in for the JNI library "ftqrcode" that the terminal ships for
 * com.android.bluetooth.printer.qrcode.jni.Zint. It implements exactly Zint's native methods over
 * Debian's libzint (package libzint-dev): options are set on a zint_symbol, libzint encodes, renders
 * and writes the files, and its result codes and error texts are passed back as they are.
 *
 * Zint keeps its symbol as a 32-bit int, so the handles given out are indexes into a table of
 * symbols (1-based; 0 means "could not create"), which works whatever the pointer size.
 * The data encoded is the string given to encode/encodeBuffer, or the text set with setText when
 * that string is null.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <zint.h>

#define ZINT_FN(name) JNICALL Java_com_android_bluetooth_printer_qrcode_jni_Zint_##name

struct entry {
	struct zint_symbol *symbol;
	char *text;
};

static struct entry **table;
static int table_size;
static pthread_mutex_t table_lock = PTHREAD_MUTEX_INITIALIZER;

static struct entry *entry_of(jint handle)
{
	struct entry *e = NULL;
	pthread_mutex_lock(&table_lock);
	if (handle > 0 && handle <= table_size)
		e = table[handle - 1];
	pthread_mutex_unlock(&table_lock);
	return e;
}

static struct zint_symbol *symbol_of(jint handle)
{
	struct entry *e = entry_of(handle);
	return e ? e->symbol : NULL;
}

/* Copies a Java string into a fixed char field of the symbol, cut to the field's size. */
static void copy_string(JNIEnv *env, jstring value, char *field, size_t size)
{
	const char *chars;
	if (value == NULL) {
		field[0] = '\0';
		return;
	}
	chars = (*env)->GetStringUTFChars(env, value, NULL);
	if (chars == NULL)
		return;
	snprintf(field, size, "%s", chars);
	(*env)->ReleaseStringUTFChars(env, value, chars);
}

JNIEXPORT jint ZINT_FN(create)(JNIEnv *env, jclass cls)
{
	struct entry *e = calloc(1, sizeof *e);
	jint handle = 0;
	int i;
	if (e == NULL || (e->symbol = ZBarcode_Create()) == NULL) {
		free(e);
		return 0;
	}
	pthread_mutex_lock(&table_lock);
	for (i = 0; i < table_size && table[i] != NULL; i++)
		;
	if (i == table_size) {
		int size = table_size ? table_size * 2 : 16;
		struct entry **grown = realloc(table, size * sizeof *table);
		if (grown != NULL) {
			memset(grown + table_size, 0, (size - table_size) * sizeof *table);
			table = grown;
			table_size = size;
		}
	}
	if (i < table_size) {
		table[i] = e;
		handle = i + 1;
	}
	pthread_mutex_unlock(&table_lock);
	if (handle == 0) {
		ZBarcode_Delete(e->symbol);
		free(e);
	}
	return handle;
}

JNIEXPORT void ZINT_FN(delete)(JNIEnv *env, jclass cls, jint handle)
{
	struct entry *e = NULL;
	pthread_mutex_lock(&table_lock);
	if (handle > 0 && handle <= table_size) {
		e = table[handle - 1];
		table[handle - 1] = NULL;
	}
	pthread_mutex_unlock(&table_lock);
	if (e != NULL) {
		ZBarcode_Delete(e->symbol);
		free(e->text);
		free(e);
	}
}

/* Puts a fresh symbol under the same handle: every option back to libzint's default. */
JNIEXPORT void ZINT_FN(clear)(JNIEnv *env, jclass cls, jint handle)
{
	struct entry *e = entry_of(handle);
	struct zint_symbol *fresh;
	if (e == NULL)
		return;
	fresh = ZBarcode_Create();
	if (fresh != NULL) {
		ZBarcode_Delete(e->symbol);
		e->symbol = fresh;
	} else {
		ZBarcode_Clear(e->symbol);
	}
	free(e->text);
	e->text = NULL;
}

#define INT_SETTER(name, field)                                                \
	JNIEXPORT void ZINT_FN(name)(JNIEnv *env, jclass cls, jint handle, jint value) \
	{                                                                          \
		struct zint_symbol *s = symbol_of(handle);                             \
		if (s != NULL)                                                         \
			s->field = value;                                                  \
	}

INT_SETTER(setSymbology, symbology)
INT_SETTER(setHeight, height)
INT_SETTER(setWhitespace_1width, whitespace_width)
INT_SETTER(setBorder_1width, border_width)
INT_SETTER(setOutput_1options, output_options)
INT_SETTER(setOption_11, option_1)
INT_SETTER(setOption_12, option_2)
INT_SETTER(setOption_13, option_3)
INT_SETTER(setShow_1hrt, show_hrt)
INT_SETTER(setInput_1mode, input_mode)

JNIEXPORT void ZINT_FN(setScale)(JNIEnv *env, jclass cls, jint handle, jfloat scale)
{
	struct zint_symbol *s = symbol_of(handle);
	if (s != NULL)
		s->scale = scale;
}

#define STRING_SETTER(name, field)                                                \
	JNIEXPORT void ZINT_FN(name)(JNIEnv *env, jclass cls, jint handle, jstring value) \
	{                                                                             \
		struct zint_symbol *s = symbol_of(handle);                                \
		if (s != NULL)                                                            \
			copy_string(env, value, s->field, sizeof s->field);                   \
	}

STRING_SETTER(setFgcolour, fgcolour)
STRING_SETTER(setBgcolour, bgcolour)
STRING_SETTER(setPrimary, primary)
STRING_SETTER(setOutfile, outfile)

JNIEXPORT void ZINT_FN(setText)(JNIEnv *env, jclass cls, jint handle, jstring text)
{
	struct entry *e = entry_of(handle);
	const char *chars;
	if (e == NULL)
		return;
	free(e->text);
	e->text = NULL;
	if (text == NULL)
		return;
	chars = (*env)->GetStringUTFChars(env, text, NULL);
	if (chars != NULL) {
		e->text = strdup(chars);
		(*env)->ReleaseStringUTFChars(env, text, chars);
	}
}

/* Drops the last symbol (libzint would otherwise stack the new rows under it), then encodes. */
static jint encode(JNIEnv *env, jint handle, jstring option, int buffer)
{
	struct entry *e = entry_of(handle);
	const char *data;
	jint rc;
	if (e == NULL)
		return ZINT_ERROR_MEMORY;
	if (option != NULL) {
		data = (*env)->GetStringUTFChars(env, option, NULL);
		if (data == NULL)
			return ZINT_ERROR_MEMORY;
	} else {
		data = e->text ? e->text : "";
	}
	ZBarcode_Clear(e->symbol);
	if (buffer)
		rc = ZBarcode_Encode_and_Buffer(e->symbol, (const unsigned char *) data, 0, 0);
	else
		rc = ZBarcode_Encode(e->symbol, (const unsigned char *) data, 0);
	if (option != NULL)
		(*env)->ReleaseStringUTFChars(env, option, data);
	return rc;
}

JNIEXPORT jint ZINT_FN(encode)(JNIEnv *env, jclass cls, jint handle, jstring option)
{
	return encode(env, handle, option, 0);
}

JNIEXPORT jint ZINT_FN(encodeBuffer)(JNIEnv *env, jclass cls, jint handle, jstring option)
{
	return encode(env, handle, option, 1);
}

JNIEXPORT jstring ZINT_FN(getErrtxt)(JNIEnv *env, jclass cls, jint handle)
{
	struct zint_symbol *s = symbol_of(handle);
	return s ? (*env)->NewStringUTF(env, s->errtxt) : NULL;
}

/* Renders the last encoded symbol into libzint's bitmap unless encodeBuffer already did. */
static int buffer(struct zint_symbol *s)
{
	return s->bitmap ? 0 : ZBarcode_Buffer(s, 0);
}

JNIEXPORT jint ZINT_FN(getBitmapHeight)(JNIEnv *env, jclass cls, jint handle)
{
	struct zint_symbol *s = symbol_of(handle);
	if (s == NULL || buffer(s) >= ZINT_ERROR)
		return 0;
	return s->bitmap_height;
}

JNIEXPORT jint ZINT_FN(getBitmapWidth)(JNIEnv *env, jclass cls, jint handle)
{
	struct zint_symbol *s = symbol_of(handle);
	if (s == NULL || buffer(s) >= ZINT_ERROR)
		return 0;
	return s->bitmap_width;
}

/* Copies libzint's RGB bitmap (and alpha map, if any) into the Bitmap through Bitmap.setPixels. */
JNIEXPORT jint ZINT_FN(getBitmap)(JNIEnv *env, jclass cls, jint handle, jobject bitmap)
{
	struct zint_symbol *s = symbol_of(handle);
	jint rc, width, height, i, n;
	jintArray pixels;
	jint *argb;
	jmethodID setPixels;
	if (s == NULL)
		return ZINT_ERROR_MEMORY;
	rc = buffer(s);
	if (rc >= ZINT_ERROR)
		return rc;
	width = s->bitmap_width;
	height = s->bitmap_height;
	n = width * height;
	pixels = (*env)->NewIntArray(env, n);
	if (pixels == NULL)
		return ZINT_ERROR_MEMORY;
	argb = (*env)->GetIntArrayElements(env, pixels, NULL);
	if (argb == NULL)
		return ZINT_ERROR_MEMORY;
	for (i = 0; i < n; i++) {
		const unsigned char *rgb = s->bitmap + 3 * i;
		unsigned int alpha = s->alphamap ? s->alphamap[i] : 0xFF;
		argb[i] = (jint) (alpha << 24 | rgb[0] << 16 | rgb[1] << 8 | rgb[2]);
	}
	(*env)->ReleaseIntArrayElements(env, pixels, argb, 0);
	setPixels = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, bitmap), "setPixels", "([IIIIIII)V");
	if (setPixels != NULL)
		(*env)->CallVoidMethod(env, bitmap, setPixels, pixels, 0, width, 0, 0, width, height);
	(*env)->DeleteLocalRef(env, pixels);
	return rc;
}

/* Writes the symbol to the outfile; libzint picks the format from its extension. */
JNIEXPORT jint ZINT_FN(print)(JNIEnv *env, jclass cls, jint handle, jint rotateAngle)
{
	struct zint_symbol *s = symbol_of(handle);
	return s ? ZBarcode_Print(s, rotateAngle) : ZINT_ERROR_MEMORY;
}
