/*
 * Builds a report as an Excel sheet or a PDF from records fetched from the server, keeps both
 * files on external storage together with a local database table, and opens the one the user asked
 * for. onCreate reads the column definitions, report name, access window and export option from
 * the launching Intent. It then chooses, from the current time, whether a local table exists and
 * how old its stored generated_time is, to reopen the saved file, to delete the stored copy, or to
 * call getReportDetails. getReportDetails fetches the records and writes the PDF through
 * createPDF, addTitlePage, addContent and createTable. It also writes the sheet with jxl, stores
 * generated_time rows and opens the chosen file. The fields reportname, csvFile, config,
 * configlist and option that onCreate fills are read by all of these methods, so onCreate must run
 * first.
 */
package com.example.root.raincansellerapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.api.APIHelper;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.ProductModel;
import com.example.root.raincansellerapp.dto.Reportdto;
import com.example.root.raincansellerapp.dto.UserDTO;
import com.example.root.raincansellerapp.utils.CommonUtils;
import com.google.gson.Gson;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import jxl.CellView;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every file this activity reads or deletes sits in the folder xyz at the root of external
 * storage: reportname.pdf and csvFile. The local database table named after the report is the
 * other piece of stored state, and its generated_time rows decide whether those files are reused.
 */
public class ReportsDetailsActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate and used as the Context for dialogs, the database helper and the
     * network checks.
     */
    Activity mActivity;
    /**
     * The application object, taken in onCreate; it supplies the API helper, the stored
     * preferences and showSnackBar.
     */
    App mApp;
    private UserDTO mUser;

    ArrayList<Reportdto> reportItems;
    /**
     * Column definitions from the launching Intent, in display order: each entry's getReportname
     * gives the header text and getReportvalue the JSON key read from every record. Both the PDF
     * and the sheet are laid out from it, and onCreate calls config.size(), so the extra must be
     * present.
     */
    ArrayList<Reportdto> config;
    /**
     * The keys of config in the same order, with generated_time appended last; passed to
     * createUserTable. Example: keys qty and price give [qty, price, generated_time].
     */
    ArrayList<String> configlist;
    /**
     * Lowercased, with spaces turned to underscores, in onCreate before any other use; it names
     * the local table, the sheet inside the workbook, and the PDF file.
     */
    String reportname;
    /**
     * Report id from the extra reportid, 0 when the extra is absent, sent with the fetch in
     * getReportDetails.
     */
    int id;
    /**
     * Set in getReportDetails only when external storage is mounted, and the folder is then
     * created if missing; otherwise it stays null.
     */
    File dataDir = null;

    /**
     * Database helper; several paths replace it with a new instance and call open() again before
     * using it.
     */
    DataSourceDeliveryboy dataSourceDeliveryboy;

    /**
     * The generated_time rows read in onCreate; only the first entry's value is used, as the time
     * of the last generation.
     */
    ArrayList<Reportdto> reportDetails;

    Date startDate, endDate;
    /**
     * csvFile is reportname plus .xls, the file name of the sheet. access_start and access_end are
     * the bounds of the access window, expected as 24-hour HH:mm:ss text.
     */
    String csvFile, access_start, access_end;


    /**
     * The container view that showSnackBar messages are attached to.
     */
    FrameLayout rootLayout;


    /**
     * Writer of the PDF most recently built by createPDF.
     */
    private PdfWriter pdfWriter;

    /**
     * Export choice from the Intent: xl in any letter case opens the sheet, any other non-null
     * value opens the PDF, and null opens nothing.
     */
    String option;
    private static ArrayList<ProductModel> arrayListRProductModel = new ArrayList<>();
    /**
     * Wraps the whole data table in one paragraph and adds it to the open document; a
     * DocumentException from document.add goes up to the catch in createPDF.
     */
    private static void addContent(Document document,ArrayList<Reportdto> configlist,JSONArray jsonArray) throws DocumentException {
        Paragraph subPara = new Paragraph();
        createTable(subPara,configlist,jsonArray);

        document.add(subPara);
    }

    //Here we add some empty lines
    private static void addEmptyLine(Paragraph paragraph, int number) {
        // Each pass adds a paragraph holding one space, so number blank lines are added; zero or a
        // negative number adds nothing.
        for (int i = 0; i < number; i++) {
            paragraph.add(new Paragraph(" "));
        }
    }

    //Here we add some title to the pdf
    private static void addTitlePage(Document document,String reportname)
            throws DocumentException {

        // Builds one centred block holding a fixed heading, then the report name, then two blank
        // lines, and adds it before any data so it sits at the top of the first page.
        Paragraph paragraph = new Paragraph();

        Paragraph title=new Paragraph("Raincan Pvt. Ltd.");
        title.setAlignment(Element.ALIGN_CENTER);
        paragraph.add(title);

        Paragraph page=new Paragraph(reportname);
        page.setAlignment(Element.ALIGN_CENTER);
        paragraph.add(page);

        addEmptyLine(paragraph, 2);
        paragraph.setAlignment(Element.ALIGN_CENTER);
        document.add(paragraph);
    }

    private static void createTable(Paragraph subCatPart,ArrayList<Reportdto> configlist, JSONArray jsonArray)
            throws BadElementException {
        // One column per config entry, full page width. PdfPTable starts a new row after every
        // config.size() cells, so the header and each record each fill one row. Example: 3 columns
        // and 2 records give 3 header cells plus 6 data cells, three rows in all.
        PdfPTable table = new PdfPTable(configlist.size());

        table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
        table.setWidthPercentage(100);
        // Lets the height of the first text line in default cells follow the font's ascender.
        table.getDefaultCell().setUseAscender(true);


        for(int i=0;i<jsonArray.length();i++) {

            // header row with the column names
            if(i==0){
                // The header is written only while handling the first record, so an empty
                // jsonArray gives a table with no cells at all, not even headers.
                for(int k=0;k<configlist.size();k++)
                {
                    table.addCell(configlist.get(k).getReportname());
                    Log.d("table pdf",configlist.get(k).getReportname());

                }
            }

            try {

                // If this entry isn't a JSON object, getJSONObject throws before any cell of the
                // row is added, and the catch skips the whole record, so the rows after it stay
                // aligned.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Reportdto dto=new Reportdto();


                for(int j=0; j<configlist.size();j++)
                {

                    // Cells are filled row by row in configlist order. If a record lacks a key,
                    // a blank cell is added in its place, so the later cells keep their columns.
                    table.addCell(jsonObject.optString(""+configlist.get(j).getReportvalue()," "));



                }


            }
            catch (Exception e)
            {

                e.printStackTrace();

            }


        }
        // The finished table goes into the caller's paragraph, which addContent then adds to the
        // document.
        subCatPart.add(table);

    }

    /**
     * Does anything only when the device is online; offline it returns at once. It fetches the
     * records for id, rebuilds the local table and both files, stores generated_time rows and
     * opens the file chosen by option. The progress dialog shown here is dismissed on failure, on
     * a null result and before a file is opened.
     */
    private void getReportDetails(){
        if (CommonUtils.isInternetAvailable(mActivity)) {
            final Dialog progressdialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
            progressdialog.show();

            mApp.getAPIHelper().getReportDetails(id,new APIHelper.OnRequestComplete() {
                @Override
                public void onFailure(String message) {
                    // On failure the dialog closes and the activity stays open with no message.
                    progressdialog.dismiss();

                }

                // Only a non-null result starts the rebuild, in this order: delete the old files,
                // ensure the folder, reset the table, write the PDF, write the sheet, then record
                // generated_time and open the file.
                @Override
                public boolean onSuccess(Object result) {
                    if(result!=null)
                    {
                        // remove the previously exported files of this report
                        File mydir = new File(Environment.getExternalStorageDirectory(), "xyz");
                        if (mydir.isDirectory())
                        {
                            // Names are compared ignoring case, so an older export whose name
                            // differs only in letter case is removed too.
                            String[] children = mydir.list();
                            for (int i = 0; i < children.length; i++)
                            {   Log.d("file",children[i]);
                                if(children[i].equalsIgnoreCase(csvFile)){

                                    new File(mydir, children[i]).delete();

                                }
                                if(children[i].equalsIgnoreCase(reportname+".pdf")){
                                    new File(mydir, children[i]).delete();

                                }

                            }
                        }

                        // The folder is created again here because the step above only deletes
                        // inside an existing folder; dataDir is where the sheet is written below.
                        if (Environment.getExternalStorageState().equals(
                                Environment.MEDIA_MOUNTED)) {
                            dataDir = new File(Environment.getExternalStorageDirectory(), "xyz");
                            //Creating an internal dir;
                            if (!dataDir.isDirectory()) {
                                dataDir.mkdirs();
                            }
                        }

                        dataSourceDeliveryboy=new DataSourceDeliveryboy(mActivity);
                        dataSourceDeliveryboy.open();
                        // deletetable runs before createUserTable, and the generated_time inserts
                        // further down come after both, so those times go into the table built
                        // here from configlist.
                        dataSourceDeliveryboy.deletetable(reportname);

                        dataSourceDeliveryboy.open();

                        dataSourceDeliveryboy.createUserTable(reportname, configlist);
                        /**
                         * creating pdf
                         */
                        String demo= new Gson().toJson(result);
                        // Gson serializes the result and org.json parses it back; a result that
                        // doesn't serialize to a JSON array throws JSONException, which is logged,
                        // and the array stays null.
                        JSONArray jsonArray = null;
                        try {
                            jsonArray = new JSONArray(demo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The PDF is laid out from config, not configlist, so generated_time never
                        // becomes a PDF column.
                        createPDF(ReportsDetailsActivity.this,reportname,config,jsonArray);
                        // A second, separate parse of the same result feeds the sheet.
                        String fileString= new Gson().toJson(result);
                        JSONArray jsonArray_pdf = null;
                        try {
                            jsonArray_pdf = new JSONArray(fileString);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try
                        {
                            // With dataDir set this is xyz/csvFile under external storage, the
                            // same path opened further down.
                            File file = new File(dataDir, csvFile);
                            WorkbookSettings wbSettings = new WorkbookSettings();

                            wbSettings.setLocale(new Locale("en", "EN"));
                            WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);

                            // One sheet, named after the report, at index 0.
                            WritableSheet sheet = workbook.createSheet(reportname, 0);
                            // The sheet is filled column by column: for each config entry the
                            // header goes in row 0 and the value from record k in row k + 1.
                            // Example: 2 columns and 3 records fill rows 0 to 3 of columns 0 and
                            // 1.
                            for(int i=0;i<config.size();i++) {
                                CellView cv = sheet.getColumnView(i);
                                // jxl measures column width in 1/256 of a character, so 7780 is
                                // about 30 characters.
                                cv.setSize(7780);
                                sheet.setColumnView(i, cv);

                                sheet.addCell(new Label(i, 0, config.get(i).getReportname())); // column and row
                                for(int k=0; k<jsonArray_pdf.length();k++)
                                {
                                    try {
                                        JSONObject jsonObject = jsonArray_pdf.getJSONObject(k);
                                        Reportdto dto=new Reportdto();

                                        // getString throws when the record lacks the key; the
                                        // catch below skips only that cell, and because each Label
                                        // carries its own column and row, the other cells keep
                                        // their places.
                                        if(jsonObject.getString(""+config.get(i).getReportvalue())!=null)
                                            sheet.addCell(new Label(i,k+1,jsonObject.getString(""+config.get(i).getReportvalue()))); //col and row
                                    }
                                    catch (JSONException e)
                                    {
                                        e.printStackTrace();

                                    }

                                }

                            }

                            // write() puts the workbook into the file and close() releases it; an
                            // exception anywhere in this block is only logged, and the code still
                            // goes on to the option handling.
                            workbook.write();
                            workbook.close();
                        }
                        catch(Exception e)
                        {
                            e.printStackTrace();
                        }

                        // With option null nothing below runs: no generated_time rows are stored,
                        // the progress dialog stays up and the activity stays open.
                        if(option!=null){
                            if(option.equalsIgnoreCase("xl"))
                            {
                                // One generated_time row is stored for each record, each holding
                                // the current date and time at second precision. The staleness
                                // check in onCreate reads the first of these rows.
                                for(int i=0;i<jsonArray.length();i++) {
                                    Date d = Calendar.getInstance().getTime();
                                    String formattedTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
                                    dataSourceDeliveryboy.open();
                                    // Each call passes the report's table name, the column
                                    // generated_time and the timestamp; its boolean result only
                                    // decides which log line is written.
                                    if(dataSourceDeliveryboy.insertintoreportdetails(reportname,"generated_time",formattedTime))
                                        Log.d("date insert","date inserted");
                                    else
                                        Log.d("date failed","date failed");
                                }
                                // The dialog is dismissed only after every generated_time row has
                                // been written.
                                progressdialog.dismiss();
                                Toast.makeText(getApplication(), "Data Exported in a Excel Sheet", Toast.LENGTH_SHORT).show();

                                // Same location as dataDir when storage is mounted: the xyz folder
                                // under external storage, file csvFile.
                                File dumpFolder=new File(Environment.getExternalStorageDirectory() + "/xyz/"+csvFile);

                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // A file URI with the Excel MIME type, so the system looks for an
                                // app that opens such sheets.
                                intent.setDataAndType(Uri.fromFile(dumpFolder), "application/vnd.ms-excel");
                                startActivity(intent);
                            }
                            else
                            {   for(int i=0;i<jsonArray.length();i++) {
                                // Same generated_time recording as in the Excel branch; afterwards
                                // the PDF is opened through openFile.
                                Date d = Calendar.getInstance().getTime();
                                String formattedTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
                                dataSourceDeliveryboy.open();
                                if(dataSourceDeliveryboy.insertintoreportdetails(reportname,"generated_time",formattedTime))
                                    Log.d("date insert","date inserted");
                                else
                                    Log.d("date failed","date failed");
                            }
                                progressdialog.dismiss();
                                openFile();

                            }
                            // Reached for both options, so the activity closes once the viewer has
                            // been started.
                            finish();

                        }
                    }
                    else {
                        // A null result only closes the dialog; the table and files left from
                        // before stay as they were.
                        progressdialog.dismiss();
                    }
                    return false;
                }

            });
        }
    }




    /**
     * Opens reportname.pdf from the xyz folder through a chooser titled Open File, and sets
     * pdfFile along the way.
     */
    private void openFile() {
        // Get the File location and file name.
        pdfFile=reportname+".pdf";
        File mpdf = new File(Environment.getExternalStorageDirectory() + "/xyz/" + pdfFile);

        // Get the URI Path of file.
        Uri uriPdfPath = Uri.fromFile(mpdf);
        // Start Intent to View PDF from the Installed Applications.
        Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
        pdfOpenintent.setDataAndType(uriPdfPath, "application/pdf");
        // FLAG_ACTIVITY_NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
        pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // Program throws this exception if no supported application is installed in the device to view PDF.
        Intent intent = Intent.createChooser(pdfOpenintent, "Open File");

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {

        }

    }
    /**
     * Writes an A4 PDF to xyz/reportname.pdf under external storage, with a title block, the data
     * table and a footer on each page. Returns true when the document closes normally. Any
     * exception from the stream, iText or a null jsonArray is logged and gives false.
     */
    public boolean createPDF(Context context, String reportname,ArrayList<Reportdto> config,JSONArray jsonArray) {
        try {
            File mydir = new File(Environment.getExternalStorageDirectory() + "/xyz/"); //Creating an internal dir;
            if (!mydir.exists())
                mydir.mkdirs();
            String filePath = Environment.getExternalStorageDirectory().toString() + "/xyz/" + reportname + ".pdf";
            File file = new File(filePath);

            Document document = new Document(PageSize.A4);
            // FileOutputStream creates the file, or truncates one of the same name; PdfWriter
            // writes into it once the document is open.
            pdfWriter = PdfWriter.getInstance(document,new FileOutputStream(file));

            PageHeaderFooter event = new PageHeaderFooter();
            // The page event is registered before open(), so every page, the first included, gets
            // the footer.
            pdfWriter.setPageEvent(event);
            document.open();
            Log.d("create pdf","pdf created");

            addTitlePage(document,reportname);
            addContent(document,config,jsonArray);




            // close() ends the last page, which fires onEndPage for it, and completes the file.
            document.close();


            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * At the end of each page, draws the page number at the right and a fixed credit line centred,
     * both 10 units below the bottom margin.
     */
    class PageHeaderFooter extends PdfPageEventHelper {

        Font footerFont = new Font(Font.FontFamily.UNDEFINED, 5f,
                Font.ITALIC);

        /**
         * Example on A4 with iText's default 36-unit margins: the page number is right-aligned at
         * x = 595 − 10 = 585, the credit line is centred at x = (559 − 36) / 2 + 36 = 297.5, and
         * both sit at y = 36 − 10 = 26.
         */
        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            PdfContentByte cb = writer.getDirectContent();
            Phrase footer = new Phrase("Powered By raincan");
            ColumnText.showTextAligned(cb, Element.ALIGN_RIGHT, new Phrase(
                            "Page " + document.getPageNumber()),
                    document.getPageSize().getWidth() - 10, document.bottom() - 10, 0);
            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER, footer,
                    (document.right() - document.left()) / 2 + document.leftMargin(),
                    document.bottom() - 10, 0);

        }
    }



    String pdfFile;

    /**
     * Tells whether argCurrentTime lies in the window from argStartTime, inclusive, to argEndTime,
     * exclusive. All three must be 24-hour HH:mm:ss text; any other text gives false, and a null
     * argument makes matches throw. A window whose end is earlier than its start runs past
     * midnight, and equal start and end make an empty window, for which every time gives false.
     */
    public boolean isTimeBetweenTwoTime(String argStartTime, String argEndTime, String argCurrentTime) throws ParseException {

        // Two-digit hours 00 to 23, with minutes and seconds 00 to 59; 24:00:00 and 9:00:00 both
        // fail.
        String reg = "^([0-1][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])$";
        if (argStartTime.matches(reg) && argEndTime.matches(reg) && argCurrentTime.matches(reg)) {
            //Start Time
            Date startTime = new SimpleDateFormat("HH:mm:ss").parse(argStartTime);
            // Each string is parsed with no date part, so all three land on the same base day and
            // compare by time of day alone.
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(startTime);

            //Current Time
            Date checkTime = new SimpleDateFormat("HH:mm:ss").parse(argCurrentTime);
            Calendar calendar3 = Calendar.getInstance();
            calendar3.setTime(checkTime);

            //End Time
            Date endTime = new SimpleDateFormat("HH:mm:ss").parse(argEndTime);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(endTime);

            // the range passes midnight
            if (argEndTime.compareTo(argStartTime) < 0) {
                // Zero-padded, fixed-width times sort the same as strings and as times, so
                // compareTo is enough. Example: start 22:00:00 and end 06:00:00 move the end to
                // the next day; a current 02:00:00 is before the start, moves too and falls
                // inside, while 12:00:00 also moves but lands after the end and gives false.
                calendar2.add(Calendar.DATE, 1);
                if (argCurrentTime.compareTo(argStartTime) < 0)
                    calendar3.add(Calendar.DATE, 1);
            }

            java.util.Date actualTime = calendar3.getTime();
            // The start counts as inside through the equality test; the end does not.
            if ((actualTime.after(calendar1.getTime()) ||
                    actualTime.compareTo(calendar1.getTime()) == 0) &&
                    actualTime.before(calendar2.getTime())) {

                return true;
            } else {

                return false;
            }
        } else {
            return false;
        }
    }


    /**
     * Reads the Intent extras, then picks a path by whether the current time is inside the access
     * window. Outside it nothing is fetched: a fresh local copy is reopened, a stale one deleted,
     * and otherwise a dialog explains. Inside it, a missing, empty or stale copy, or one whose
     * sheet file is gone, is fetched again when online, and a fresh one with its sheet present is
     * reopened.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports_details);
        mActivity = this;
        ButterKnife.bind(this);
        mApp = (App) mActivity.getApplication();
        rootLayout = (FrameLayout) findViewById(R.id.activity_container);


        mUser = mApp.getPreferences().getUser();
        Intent i = getIntent();


        // Unchecked cast of a Serializable extra; it must be non-null because config.size() is
        // called below.
        config = (ArrayList<Reportdto>) i.getSerializableExtra("configlist");
        reportname = i.getStringExtra("reportname");
        access_start=i.getStringExtra("report_access_start");
        access_end=i.getStringExtra("report_access_end");
        id=i.getIntExtra("reportid",0);

        option=i.getStringExtra("option");
        configlist=new ArrayList<>();
        for(int a=0;a<config.size();a++){
            configlist.add(config.get(a).getReportvalue());


        }
        // generated_time is appended last so the local table has a column for the export time
        // stored after each fetch.
        configlist.add("generated_time");
        // Example: Daily Sales becomes daily_sales, giving csvFile daily_sales.xls and the PDF
        // daily_sales.pdf. A missing reportname extra throws here.
        reportname = reportname.replaceAll(" ","_").toLowerCase();
        csvFile=reportname+".xls";


        // d is read once and serves both the window check and the age of the stored copy.
        Date d = Calendar.getInstance().getTime();
        // The current time at second precision, for the access-window check. The age of the
        // stored copy is measured from d with its date.
        String formattedTime = new SimpleDateFormat("HH:mm:ss").format(d);




        //### access start time compare

        dataSourceDeliveryboy=new DataSourceDeliveryboy(mActivity);
        dataSourceDeliveryboy.open();
        try {
            // True when the current time is outside the window. The equality tests add the end
            // time itself, which isTimeBetweenTwoTime excludes. Example: with a window of 09:00:00
            // to 18:00:00, 18:00:00 counts as inside and 18:00:01 as outside.
            if(!(isTimeBetweenTwoTime(access_start, access_end, formattedTime)||access_start.equalsIgnoreCase(formattedTime)||access_end.equalsIgnoreCase(formattedTime))){

                // Outside the window with no local table there is nothing to show; online and
                // offline differ only in the dialog's text, and OK closes the activity.
                if(!(dataSourceDeliveryboy.isTableExists(reportname, true))){

                    if (CommonUtils.isInternetAvailable(mActivity)) {

                        final Dialog dialog = new Dialog(mActivity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_ok);
                        dialog.getWindow().setBackgroundDrawable
                                (new ColorDrawable(Color.TRANSPARENT));
                        // The dialog can't be closed by back or by a touch outside it, so OK,
                        // which finishes the activity, is the only way out.
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations
                                = R.style.DialogAnimationLeftInRightOut;
                        dialog.show();

                        TextView title_textview = (TextView) dialog.findViewById(R.id.title_textview);
                        final Button okbtn = (Button) dialog.findViewById(R.id.ok_button);

                        title_textview.setText("no report generated or access time over");


                        okbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                finish();

                            }
                        });

                    }
                    else {
                        final Dialog dialog = new Dialog(mActivity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_ok);
                        dialog.getWindow().setBackgroundDrawable
                                (new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations
                                = R.style.DialogAnimationLeftInRightOut;
                        dialog.show();

                        TextView title_textview = (TextView) dialog.findViewById(R.id.title_textview);
                        final Button okbtn = (Button) dialog.findViewById(R.id.ok_button);

                        title_textview.setText("Connect to network and retry");


                        okbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                finish();

                            }
                        });

                    }
                }
                else {
                    // A new helper is opened for the read below.
                    dataSourceDeliveryboy=new DataSourceDeliveryboy(mActivity);
                    dataSourceDeliveryboy.open();
                    reportDetails = new ArrayList<>();
                    reportDetails.clear();

                    final Dialog progressdialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                    progressdialog.show();



                    // Returns the stored generated_time rows of this report; each Reportdto's
                    // getReportvalue holds one timestamp text.
                    reportDetails=dataSourceDeliveryboy.selectReportdetails(reportname,"generated_time");



                    try {



                        // An empty list means no generated_time row was stored, as after an export
                        // of zero records, since one row is written per record.
                        if (reportDetails.isEmpty()) {
                            progressdialog.dismiss();
                            mApp.showSnackBar(rootLayout, "no data");
                            if (CommonUtils.isInternetAvailable(mActivity)) {
                                final Dialog dialog = new Dialog(mActivity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_ok);
                                dialog.getWindow().setBackgroundDrawable
                                        (new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(false);
                                dialog.getWindow().getAttributes().windowAnimations
                                        = R.style.DialogAnimationLeftInRightOut;
                                dialog.show();

                                TextView title_textview = (TextView) dialog.findViewById(R.id.title_textview);
                                final Button okbtn = (Button) dialog.findViewById(R.id.ok_button);

                                title_textview.setText("no report generated or access time over");


                                okbtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        finish();

                                    }
                                });
                            }
                            else {
                                final Dialog dialog = new Dialog(mActivity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_ok);
                                dialog.getWindow().setBackgroundDrawable
                                        (new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(false);
                                dialog.getWindow().getAttributes().windowAnimations
                                        = R.style.DialogAnimationLeftInRightOut;
                                dialog.show();

                                TextView title_textview = (TextView) dialog.findViewById(R.id.title_textview);
                                final Button okbtn = (Button) dialog.findViewById(R.id.ok_button);

                                title_textview.setText("Connect to network and retry");


                                okbtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        finish();

                                    }
                                });
                            }
                        }
                        else {
                            if (reportDetails == null || reportDetails.size() == 0) {
                                progressdialog.dismiss();
                            } else {
                                progressdialog.dismiss();

                                // date and time of the last generation
                                String access = reportDetails.get(0).getReportvalue();

                                // Drops the seconds. Example: a value ending 08:15:42 splits into
                                // parts ending 08, 15 and 42, and the first two rejoin into a
                                // value ending 08:15. A value with no colon throws here, and only
                                // the outer catch below logs it, so no dialog appears.
                                String aString[] = access.split(":");
                                String accessh = aString[0];
                                String accessHM = aString[1];
                                String accessForStr = accessh + ":" + accessHM;


                                // The current time d is trimmed the same way, so the two sides
                                // differ by whole minutes.
                                String ctym = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
                                String ctymArr[] = ctym.split(":");
                                String ctymh = ctymArr[0];
                                String ctymm = ctymArr[1];
                                String ctymfromstrt = ctymh + ":" + ctymm;

                                DateFormat formatter;

                                formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                Date modifiedd = formatter.parse(accessForStr);

                                formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                Date modi = formatter.parse(ctymfromstrt);
                                // Positive when the stored time is earlier. If it is later than
                                // now, diff is negative, days and hours come out zero or below,
                                // and the copy counts as fresh.
                                long diff = modi.getTime() - modifiedd.getTime();

                                // days are the whole days, and hours and min the whole hours and
                                // the leftover minutes besides them. Example: 9,900,000 ms gives
                                // days 0, hours 2 and min 165 − 120 = 45.
                                int days = (int) ((double) diff / (1000 * 60 * 60 * 24));
                                int hours = (int) ((double) diff / (1000 * 60 * 60));
                                int min = (int) ((double) diff / (1000 * 60));
                                hours = hours - days * 24;
                                min = min - (24 * 60 * days) - hours * 60;
                                Log.i("log_tag", "Hours: " + hours + ", Mins: " + min);



                                // A stored copy counts as stale once a day or 12 or more whole
                                // hours have passed since its generated_time, so 11 h 59 still
                                // counts as fresh. Example: generated 08:00, now 20:30 gives
                                // 12 h 30, and the copy is treated as stale.
                                if(days>0||hours>=12)
                                {
                                    // Outside the window a stale copy is thrown away whatever the
                                    // network state: both branches show No Report, drop the table
                                    // and delete csvFile and the PDF, then the activity closes,
                                    // and nothing is fetched.
                                    if (CommonUtils.isInternetAvailable(mActivity)) {
                                        mApp.showSnackBar(rootLayout, "No Report");

                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                        dataSourceDeliveryboy.open();
                                        dataSourceDeliveryboy.deletetable(reportname);

                                        File mydir = new File(Environment.getExternalStorageDirectory(), "xyz");
                                        if (mydir.isDirectory()) {
                                            String[] children = mydir.list();
                                            for (int j = 0; j < children.length; j++) {
                                                Log.d("file", children[j]);
                                                if (children[j].equalsIgnoreCase(csvFile)) {

                                                    new File(mydir, children[j]).delete();

                                                }
                                                if (children[j].equalsIgnoreCase(reportname + ".pdf")) {
                                                    new File(mydir, children[j]).delete();

                                                }

                                            }
                                        }
                                    }

                                    else {
                                        mApp.showSnackBar(rootLayout, "No Report");

                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                        dataSourceDeliveryboy.open();
                                        dataSourceDeliveryboy.deletetable(reportname);

                                        File mydir = new File(Environment.getExternalStorageDirectory(), "xyz");
                                        if (mydir.isDirectory()) {
                                            String[] children = mydir.list();
                                            for (int j = 0; j < children.length; j++) {
                                                Log.d("file", children[j]);
                                                if (children[j].equalsIgnoreCase(csvFile)) {

                                                    new File(mydir, children[j]).delete();

                                                }
                                                if (children[j].equalsIgnoreCase(reportname + ".pdf")) {
                                                    new File(mydir, children[j]).delete();

                                                }

                                            }
                                        }
                                    }
                                    finish();
                                }
                                else{
                                // A fresh copy outside the window is reopened, but only when
                                // csvFile exists; that one check decides for the PDF option as
                                // well.
                                try {
                                    File mydir = new File(Environment.getExternalStorageDirectory(), "xyz");
                                    File file = new File(Environment.getExternalStorageDirectory() + "/xyz/" + csvFile);
                                    if (mydir.isDirectory()) {
                                        if (file.exists()) {

                                            // With option null nothing is opened, yet the activity
                                            // still finishes below.
                                            if (option != null) {
                                                if (option.equalsIgnoreCase("xl")) {
                                                    Toast.makeText(getApplication(), "Data Exported in a Excel Sheet", Toast.LENGTH_SHORT).show();

                                                    File dumpFolder = new File(Environment.getExternalStorageDirectory() + "/xyz/" + csvFile);

                                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                                    intent.setDataAndType(Uri.fromFile(dumpFolder), "application/vnd.ms-excel");
                                                    startActivity(intent);

                                                } else {
                                                    pdfFile = reportname + ".pdf";
                                                    File pdf = new File(Environment.getExternalStorageDirectory() + "/xyz/" + pdfFile);

                                                    // Get the URI Path of file.
                                                    Uri uriPdfPath = Uri.fromFile(pdf);
                                                    // Start Intent to View PDF from the Installed Applications.
                                                    Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
                                                    pdfOpenintent.setDataAndType(uriPdfPath, "application/pdf");
                                                    pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                    // Program throws this exception if no supported application is installed in the device to view PDF.
                                                    Intent intent = Intent.createChooser(pdfOpenintent, "Open File");

                                                    try {
                                                        startActivity(intent);
                                                    } catch (ActivityNotFoundException e) {

                                                    }
                                                }

                                            }
                                            finish();

                                        } else {
                                            // The folder exists but csvFile doesn't, so the user
                                            // is told no report is available.
                                            final Dialog dialog = new Dialog(mActivity);
                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            dialog.setContentView(R.layout.dialog_ok);
                                            dialog.getWindow().setBackgroundDrawable
                                                    (new ColorDrawable(Color.TRANSPARENT));
                                            dialog.setCancelable(false);
                                            dialog.getWindow().getAttributes().windowAnimations
                                                    = R.style.DialogAnimationLeftInRightOut;
                                            dialog.show();

                                            TextView title_textview = (TextView) dialog.findViewById(R.id.title_textview);
                                            final Button okbtn = (Button) dialog.findViewById(R.id.ok_button);

                                            title_textview.setText("no report generated or access time over");


                                            okbtn.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                    finish();

                                                }
                                            });
                                        }
                                    } else {
                                        // No xyz folder at all gives the same message.
                                        final Dialog dialog = new Dialog(mActivity);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setContentView(R.layout.dialog_ok);
                                        dialog.getWindow().setBackgroundDrawable
                                                (new ColorDrawable(Color.TRANSPARENT));
                                        dialog.setCancelable(false);
                                        dialog.getWindow().getAttributes().windowAnimations
                                                = R.style.DialogAnimationLeftInRightOut;
                                        dialog.show();

                                        TextView title_textview = (TextView) dialog.findViewById(R.id.title_textview);
                                        final Button okbtn = (Button) dialog.findViewById(R.id.ok_button);

                                        title_textview.setText("no report generated or access time over");


                                        okbtn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                finish();

                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    // Any other exception here is only logged; the progress dialog
                                    // was already dismissed above.
                                    e.printStackTrace();
                                }

                            }
                            }
                        }
                    }
                    catch(Exception a)
                    {
                        // Catches failures in reading and parsing the stored timestamp, such as a
                        // malformed value, and only logs them.
                        a.printStackTrace();
                    }

                }


            }
            else{
                // Inside the window: a missing, empty or stale copy, or one without its sheet
                // file, is fetched again when online.
                if(!(dataSourceDeliveryboy.isTableExists(reportname, true))){

                    if (CommonUtils.isInternetAvailable(mActivity)) {
                        // getReportDetails shows its own progress dialog and, when option is set,
                        // finishes the activity after opening a file.
                        getReportDetails();
                    }
                    else {
                        final Dialog dialog = new Dialog(mActivity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_ok);
                        dialog.getWindow().setBackgroundDrawable
                                (new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.getWindow().getAttributes().windowAnimations
                                = R.style.DialogAnimationLeftInRightOut;
                        dialog.show();

                        TextView title_textview = (TextView) dialog.findViewById(R.id.title_textview);
                        final Button okbtn = (Button) dialog.findViewById(R.id.ok_button);

                        title_textview.setText("no report generated please retry");


                        okbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                finish();

                            }
                        });
                    }
                }
                else {
                    dataSourceDeliveryboy=new DataSourceDeliveryboy(mActivity);
                    dataSourceDeliveryboy.open();
                    reportDetails = new ArrayList<>();
                    reportDetails.clear();

                    final Dialog progressdialog = CommonUtils.getCircularProgressDialog(mActivity, R.string.progress_loading, false);
                    progressdialog.show();



                    reportDetails=dataSourceDeliveryboy.selectReportdetails(reportname,"generated_time");



                    try {



                        // Online, an empty list leads to a new fetch; offline, the table and both
                        // files are removed and the user is asked to reconnect.
                        if (reportDetails.isEmpty()) {
                            progressdialog.dismiss();
                            mApp.showSnackBar(rootLayout, "no data");
                            if (CommonUtils.isInternetAvailable(mActivity)) {
                                // progressdialog was dismissed just above; getReportDetails shows
                                // its own.
                                getReportDetails();


                            }
                            else {
                                // no internet connection
                                dataSourceDeliveryboy=new DataSourceDeliveryboy(mActivity);
                                dataSourceDeliveryboy.open();
                                dataSourceDeliveryboy.deletetable(reportname);

                                File mydir = new File(Environment.getExternalStorageDirectory(), "xyz");
                                if (mydir.isDirectory())
                                {
                                    String[] children = mydir.list();
                                    for (int j = 0; j < children.length; j++)
                                    {   Log.d("file",children[j]);
                                        if(children[j].equalsIgnoreCase(csvFile)){

                                            new File(mydir, children[j]).delete();

                                        }
                                        if(children[j].equalsIgnoreCase(reportname+".pdf")){
                                            new File(mydir, children[j]).delete();

                                        }

                                    }
                                }

                                final Dialog dialog = new Dialog(mActivity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_ok);
                                dialog.getWindow().setBackgroundDrawable
                                        (new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(false);
                                dialog.getWindow().getAttributes().windowAnimations
                                        = R.style.DialogAnimationLeftInRightOut;
                                dialog.show();

                                TextView title_textview = (TextView) dialog.findViewById(R.id.title_textview);
                                final Button okbtn = (Button) dialog.findViewById(R.id.ok_button);

                                title_textview.setText("no internet connection please retry");


                                okbtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        finish();

                                    }
                                });
                            }
                        }
                        else {
                            if (reportDetails == null || reportDetails.size() == 0) {
                                progressdialog.dismiss();
                                final Dialog dialog = new Dialog(mActivity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_ok);
                                dialog.getWindow().setBackgroundDrawable
                                        (new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(false);
                                dialog.getWindow().getAttributes().windowAnimations
                                        = R.style.DialogAnimationLeftInRightOut;
                                dialog.show();

                                TextView title_textview = (TextView) dialog.findViewById(R.id.title_textview);
                                final Button okbtn = (Button) dialog.findViewById(R.id.ok_button);

                                title_textview.setText("no internet connection please retry");


                                okbtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        finish();

                                    }
                                });
                            } else {
                                progressdialog.dismiss();

                                // date and time of the last generation
                                String access = reportDetails.get(0).getReportvalue();

                                // Same minute-precision trimming and day, hour and minute split as
                                // in the branch outside the window.
                                String aString[] = access.split(":");
                                String accessh = aString[0];
                                String accessHM = aString[1];
                                String accessForStr = accessh + ":" + accessHM;


                                String ctym = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
                                String ctymArr[] = ctym.split(":");
                                String ctymh = ctymArr[0];
                                String ctymm = ctymArr[1];
                                String ctymfromstrt = ctymh + ":" + ctymm;

                                DateFormat formatter;

                                formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                Date modifiedd = formatter.parse(accessForStr);

                                formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                Date modi = formatter.parse(ctymfromstrt);
                                long diff = modi.getTime() - modifiedd.getTime();

                                int days = (int) ((double) diff / (1000 * 60 * 60 * 24));
                                int hours = (int) ((double) diff / (1000 * 60 * 60));
                                int min = (int) ((double) diff / (1000 * 60));
                                hours = hours - days * 24;
                                min = min - (24 * 60 * days) - hours * 60;
                                Log.i("log_tag", "Hours: " + hours + ", Mins: " + min);
                                Log.i("======= Hours", " :: " + hours);

                                // Inside the window a stale copy is fetched again when online;
                                // offline it is dropped along with both files and the user is
                                // asked to reconnect.
                                if(days>0||hours>=12)
                                {
                                    if (CommonUtils.isInternetAvailable(mActivity)) {
                                        getReportDetails();


                                    }

                                    else {
                                        dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                        dataSourceDeliveryboy.open();
                                        dataSourceDeliveryboy.deletetable(reportname);

                                        File mydir = new File(Environment.getExternalStorageDirectory(), "xyz");
                                        if (mydir.isDirectory()) {
                                            String[] children = mydir.list();
                                            for (int j = 0; j < children.length; j++) {
                                                Log.d("file", children[j]);
                                                if (children[j].equalsIgnoreCase(csvFile)) {

                                                    new File(mydir, children[j]).delete();

                                                }
                                                if (children[j].equalsIgnoreCase(reportname + ".pdf")) {
                                                    new File(mydir, children[j]).delete();

                                                }

                                            }
                                        }

                                        final Dialog dialog = new Dialog(mActivity);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setContentView(R.layout.dialog_ok);
                                        dialog.getWindow().setBackgroundDrawable
                                                (new ColorDrawable(Color.TRANSPARENT));
                                        dialog.setCancelable(false);
                                        dialog.getWindow().getAttributes().windowAnimations
                                                = R.style.DialogAnimationLeftInRightOut;
                                        dialog.show();

                                        TextView title_textview = (TextView) dialog.findViewById(R.id.title_textview);
                                        final Button okbtn = (Button) dialog.findViewById(R.id.ok_button);

                                        title_textview.setText("no internet connection please retry");


                                        okbtn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                finish();

                                            }
                                        });
                                    }

                                }
                                else{
                                    // Same reopening as outside the window, again keyed on csvFile
                                    // alone.
                                    try {
                                        File mydir = new File(Environment.getExternalStorageDirectory(), "xyz");
                                        File file = new File(Environment.getExternalStorageDirectory() + "/xyz/" + csvFile);
                                        if (mydir.isDirectory()) {
                                            if (file.exists()) {

                                                if (option != null) {
                                                    if (option.equalsIgnoreCase("xl")) {
                                                        Toast.makeText(getApplication(), "Data Exported in a Excel Sheet", Toast.LENGTH_SHORT).show();

                                                        File dumpFolder = new File(Environment.getExternalStorageDirectory() + "/xyz/" + csvFile);

                                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                                        intent.setDataAndType(Uri.fromFile(dumpFolder), "application/vnd.ms-excel");
                                                        startActivity(intent);

                                                    } else {
                                                        pdfFile = reportname + ".pdf";
                                                        File pdf = new File(Environment.getExternalStorageDirectory() + "/xyz/" + pdfFile);

                                                        // Get the URI Path of file.
                                                        Uri uriPdfPath = Uri.fromFile(pdf);
                                                        // Start Intent to View PDF from the Installed Applications.
                                                        Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
                                                        pdfOpenintent.setDataAndType(uriPdfPath, "application/pdf");
                                                        pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                        // Program throws this exception if no supported application is installed in the device to view PDF.
                                                        Intent intent = Intent.createChooser(pdfOpenintent, "Open File");

                                                        try {
                                                            startActivity(intent);
                                                        } catch (ActivityNotFoundException e) {

                                                        }
                                                    }

                                                }
                                                finish();

                                            } else {
                                                // csvFile is gone: fetch again when online; offline
                                                // only the table is dropped, with no file deletion,
                                                // before the reconnect dialog.
                                                if (CommonUtils.isInternetAvailable(mActivity)) {
                                                    getReportDetails();
                                                }

                                                else {
                                                    dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                                    dataSourceDeliveryboy.open();
                                                    dataSourceDeliveryboy.deletetable(reportname);

                                                    final Dialog dialog = new Dialog(mActivity);
                                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                    dialog.setContentView(R.layout.dialog_ok);
                                                    dialog.getWindow().setBackgroundDrawable
                                                            (new ColorDrawable(Color.TRANSPARENT));
                                                    dialog.setCancelable(false);
                                                    dialog.getWindow().getAttributes().windowAnimations
                                                            = R.style.DialogAnimationLeftInRightOut;
                                                    dialog.show();

                                                    TextView title_textview = (TextView) dialog.findViewById(R.id.title_textview);
                                                    final Button okbtn = (Button) dialog.findViewById(R.id.ok_button);

                                                    title_textview.setText("no internet connection please retry");


                                                    okbtn.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            dialog.dismiss();
                                                            finish();

                                                        }
                                                    });
                                                }
                                            }
                                        } else {
                                            // No xyz folder: handled the same way as a missing
                                            // csvFile.
                                            if (CommonUtils.isInternetAvailable(mActivity)) {
                                                getReportDetails();
                                            }

                                            else {
                                                dataSourceDeliveryboy = new DataSourceDeliveryboy(mActivity);
                                                dataSourceDeliveryboy.open();
                                                dataSourceDeliveryboy.deletetable(reportname);

                                                final Dialog dialog = new Dialog(mActivity);
                                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                dialog.setContentView(R.layout.dialog_ok);
                                                dialog.getWindow().setBackgroundDrawable
                                                        (new ColorDrawable(Color.TRANSPARENT));
                                                dialog.setCancelable(false);
                                                dialog.getWindow().getAttributes().windowAnimations
                                                        = R.style.DialogAnimationLeftInRightOut;
                                                dialog.show();

                                                TextView title_textview = (TextView) dialog.findViewById(R.id.title_textview);
                                                final Button okbtn = (Button) dialog.findViewById(R.id.ok_button);

                                                title_textview.setText("no internet connection please retry");


                                                okbtn.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog.dismiss();
                                                        finish();

                                                    }
                                                });
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }
                    }
                    catch(Exception a)
                    {
                        a.printStackTrace();
                    }
                }
            }

        } catch (ParseException e) {
            // Only a ParseException from isTimeBetweenTwoTime reaches here, because the later
            // parse calls sit inside the inner catch blocks; it is logged and no dialog is shown.
            e.printStackTrace();
        }



    }

}
