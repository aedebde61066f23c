/*
 * Maps a file extension to a drawable resource id for that file type's icon, for use wherever an
 * int resource id is expected. The lookup ignores case, and a null or unlisted extension gets the
 * generic document icon.
 */
package com.valmeto.mike.micourse.util;

import com.valmeto.mike.micourse.R;

public final class FileIconResolver {
    public static int iconForExtension(String extension) {
        // The default is kept when the extension is null or matches no case; for example, "flac"
        // gets the generic icon.
        int icon = R.drawable.ic_doc_generic_am;
        if (extension != null) {
            // Lowercasing makes "PDF" and "pdf" the same case. The extension is expected without
            // its dot, so ".pdf" matches nothing and gets the generic icon.
            switch (extension.toLowerCase()) {
                case "ai":
                    icon = R.drawable.ic_doc_ai_am;
                    break;
                case "avi":
                    icon = R.drawable.ic_doc_avi_am;
                    break;
                case "bat":
                    icon = R.drawable.ic_doc_bat_am;
                    break;
                case "bmp":
                    icon = R.drawable.ic_doc_bmp_am;
                    break;
                case "css":
                    icon = R.drawable.ic_doc_css_am;
                    break;
                case "csv":
                    icon = R.drawable.ic_doc_csv_am;
                    break;
                case "dll":
                    icon = R.drawable.ic_doc_dll_am;
                    break;
                case "doc":
                    icon = R.drawable.ic_doc_doc_am;
                    break;
                // The newer office formats share the icon of their older form: docx uses the doc
                // icon, and pptx and xlsx below do the same.
                case "docx":
                    icon = R.drawable.ic_doc_doc_am;
                    break;
                case "eps":
                    icon = R.drawable.ic_doc_eps_am;
                    break;
                case "exe":
                    icon = R.drawable.ic_doc_exe_am;
                    break;
                // Only the exact listed spellings match, so "html", "jpeg" and "tif" fall through
                // to the generic icon.
                case "htm":
                    icon = R.drawable.ic_doc_htm_am;
                    break;
                case "ini":
                    icon = R.drawable.ic_doc_ini_am;
                    break;
                case "iso":
                    icon = R.drawable.ic_doc_iso_am;
                    break;
                case "jpg":
                    icon = R.drawable.ic_doc_jpg_am;
                    break;
                case "js":
                    icon = R.drawable.ic_doc_js_am;
                    break;
                case "lite":
                    icon = R.drawable.ic_doc_lite_am;
                    break;
                case "mkv":
                    icon = R.drawable.ic_doc_mkv_am;
                    break;
                case "mov":
                    icon = R.drawable.ic_doc_mov_am;
                    break;
                case "mp3":
                    icon = R.drawable.ic_doc_mp3_am;
                    break;
                case "mpg":
                    icon = R.drawable.ic_doc_mpg_am;
                    break;
                case "msi":
                    icon = R.drawable.ic_doc_msi_am;
                    break;
                case "odg":
                    icon = R.drawable.ic_doc_odg_am;
                    break;
                case "odp":
                    icon = R.drawable.ic_doc_odp_am;
                    break;
                case "ods":
                    icon = R.drawable.ic_doc_ods_am;
                    break;
                case "odt":
                    icon = R.drawable.ic_doc_odt_am;
                    break;
                case "ogg":
                    icon = R.drawable.ic_doc_ogg_am;
                    break;
                case "pdf":
                    icon = R.drawable.ic_doc_pdf_am;
                    break;
                case "php":
                    icon = R.drawable.ic_doc_php_am;
                    break;
                case "png":
                    icon = R.drawable.ic_doc_png_am;
                    break;
                case "ppt":
                    icon = R.drawable.ic_doc_ppt_am;
                    break;
                case "pptx":
                    icon = R.drawable.ic_doc_ppt_am;
                    break;
                case "psd":
                    icon = R.drawable.ic_doc_psd_am;
                    break;
                case "rar":
                    icon = R.drawable.ic_doc_rar_am;
                    break;
                case "rtf":
                    icon = R.drawable.ic_doc_rtf_am;
                    break;
                case "s3db":
                    icon = R.drawable.ic_doc_s3db_am;
                    break;
                case "sql":
                    icon = R.drawable.ic_doc_sql_am;
                    break;
                case "svg":
                    icon = R.drawable.ic_doc_svg_am;
                    break;
                case "tar":
                    icon = R.drawable.ic_doc_tar_am;
                    break;
                case "tiff":
                    icon = R.drawable.ic_doc_tiff_am;
                    break;
                case "txt":
                    icon = R.drawable.ic_doc_txt_am;
                    break;
                case "wav":
                    icon = R.drawable.ic_doc_wav_am;
                    break;
                case "wma":
                    icon = R.drawable.ic_doc_wma_am;
                    break;
                case "wmv":
                    icon = R.drawable.ic_doc_wmv_am;
                    break;
                case "xls":
                    icon = R.drawable.ic_doc_xls_am;
                    break;
                case "xlsx":
                    icon = R.drawable.ic_doc_xls_am;
                    break;
                case "xml":
                    icon = R.drawable.ic_doc_xml_am;
                    break;
                case "zip":
                    icon = R.drawable.ic_doc_zip_am;
                    break;
            }

        }
        // The value is an R.drawable id, not a drawable object; it must be resolved through
        // resources before it is drawn.
        return icon;
    }
}
