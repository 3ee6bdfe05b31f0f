package com.example.root.raincansellerapp.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.ViewGroup;

import butterknife.BindView;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.UpdateData;
import com.example.root.raincansellerapp.activity.BaseActivity.BaseActivity;
import com.example.root.raincansellerapp.dao.DataSourceDeliveryboy;
import com.example.root.raincansellerapp.dto.DeliveryBoydto;
import com.example.root.raincansellerapp.dto.FinalDataUploaddto;
import com.example.root.raincansellerapp.dto.PickDeliverydto;
import com.example.root.raincansellerapp.dto.UserDTO;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class PickingActivity extends BaseActivity implements UpdateData {
    @BindView(R.id.parent_view)
    ViewGroup parentView;
    String deliveryboyid,option;
    PickDeliverydto pickdto;
    int slotid;
    ArrayList<Integer> slotidlist;
    FinalDataUploaddto finalDataUploaddto;
    ArrayList<DeliveryBoydto> li;
    DataSourceDeliveryboy dataSourceDeliveryboy;
    private UserDTO mUser;
    private App mApp;
    ProgressDialog pdialogue;

    /**
     * Uploads the picker rows held in the local database, showing a progress dialog while the work
     * runs off the UI thread.
     */
    public class MyAsyncTasks extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... strings) {
            // Case matters for "deliveryboybylist" but not for "deliveryboybyaddressid". Any other
            // value, including a differently cased "deliveryboybylist", takes the upload by the
            // user's mobile. option must be set before execute().
            if (PickingActivity.this.option.equals("deliveryboybylist") || PickingActivity.this.option.equalsIgnoreCase("deliveryboybyaddressid")) {
                PickingActivity.this.dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this.getApplicationContext());
                PickingActivity.this.dataSourceDeliveryboy.open();
                PickingActivity.this.finalDataUploaddto = new FinalDataUploaddto();
                PickingActivity.this.li = new ArrayList();
                PickingActivity.this.li.clear();
                PickingActivity.this.li = PickingActivity.this.dataSourceDeliveryboy.selectDeliveryFinalPickersubmit();
                try {
                    if (PickingActivity.this.li.isEmpty()) {
                        // Dialog and snackbar calls are posted to the UI thread because this code
                        // runs on the worker thread.
                        PickingActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                PickingActivity.this.pdialogue.dismiss();
                                PickingActivity.this.mApp.showSnackBar(PickingActivity.this.parentView, "No data to update");
                            }
                        });
                        PickingActivity.this.sendBroadcast(new Intent("Picking"));
                    } else if (PickingActivity.this.li != null) {
                        // deliveryboyid must hold a decimal integer. Otherwise parseInt throws,
                        // and the catch below only prints the trace.
                        PickingActivity.this.Submitdataproductsbydelivery(PickingActivity.this.li, PickingActivity.this.slotidlist, Integer.parseInt(PickingActivity.this.deliveryboyid), PickingActivity.this.pickdto);
                    } else {
                        PickingActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                PickingActivity.this.pdialogue.dismiss();
                                PickingActivity.this.mApp.showSnackBar(PickingActivity.this.parentView, "No data to update");
                                PickingActivity.this.sendBroadcast(new Intent("Picking"));
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                PickingActivity.this.dataSourceDeliveryboy = new DataSourceDeliveryboy(PickingActivity.this.getApplicationContext());
                PickingActivity.this.dataSourceDeliveryboy.open();
                PickingActivity.this.finalDataUploaddto = new FinalDataUploaddto();
                PickingActivity.this.li = new ArrayList();
                PickingActivity.this.li.clear();
                PickingActivity.this.li = PickingActivity.this.dataSourceDeliveryboy.selectDeliveryFinalPickersubmit();
                try {
                    if (PickingActivity.this.li.isEmpty()) {
                        PickingActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                PickingActivity.this.pdialogue.dismiss();
                                PickingActivity.this.mApp.showSnackBar(PickingActivity.this.parentView, "No data to update");
                            }
                        });
                        PickingActivity.this.sendBroadcast(new Intent("Picking"));
                    } else if (PickingActivity.this.li != null) {
                        // This path uses the single slotid and the user's mobile, not slotidlist,
                        // so mUser must be set.
                        PickingActivity.this.Submitdataproducts(PickingActivity.this.li, PickingActivity.this.mUser.getMobile(), PickingActivity.this.slotid);
                    } else {
                        PickingActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                PickingActivity.this.pdialogue.dismiss();
                                PickingActivity.this.mApp.showSnackBar(PickingActivity.this.parentView, "No data to update");
                                PickingActivity.this.sendBroadcast(new Intent("Picking"));
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            PickingActivity.this.pdialogue.setProgress(progress[0].intValue());
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread before doInBackground, so the dialog exists
            // before any background branch posts dismiss() to it.
            PickingActivity.this.pdialogue = new ProgressDialog(PickingActivity.this);
            // Not cancelable, so the user cannot close the dialog while the upload runs.
            PickingActivity.this.pdialogue.setCancelable(false);
            PickingActivity.this.pdialogue.setTitle("Uploading data to server......");
            PickingActivity.this.pdialogue.setMessage("Uploading data, Please Wait!");
            PickingActivity.this.pdialogue.setIndeterminate(false);
            // A max of 100 matches the 0 to 100 percent values passed to onProgressUpdate.
            PickingActivity.this.pdialogue.setMax(100);
            PickingActivity.this.pdialogue.setProgressStyle(1);
            PickingActivity.this.pdialogue.show();
        }

        @Override
        protected void onPostExecute(String result) {
        }
    }


    @Override
    public void updateAdapterData() {
    }

    /**
     * Downloads one image into external storage, named after pos.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        String pos;

        public DownloadFileFromURL(String pos) {
            this.pos = pos;
        }

        @Override
        protected String doInBackground(String... f_url) {
            try {
                // Only spaces are percent-encoded. Other reserved characters pass through
                // unchanged.
                URL url = new URL(f_url[0].replaceAll(" ", "%20"));
                URLConnection conection = url.openConnection();
                // retry the connection once if the first attempt fails
                try {
                    conection.connect();
                } catch (Exception e) {
                    conection.connect();
                }
                int length = conection.getContentLength();
                // The body is read from url.openStream() through a 20000-byte buffer. conection
                // only supplies the length.
                InputStream input = new BufferedInputStream(url.openStream(), 20000);
                // Writing needs the Pickerdata directory to exist. For example, pos "3" gives
                // <external>/Pickerdata/download3.jpg.
                OutputStream output = new FileOutputStream(Environment.getExternalStorageDirectory() + "/Pickerdata" + "/download" + this.pos + ".jpg");
                byte[] data = new byte[1024];
                long total = 0;
                while (true) {
                    int count = input.read(data);
                    if (count != -1) {
                        total += (long) count;
                        // Multiplying before dividing keeps integer division from truncating to 0,
                        // and the long math avoids overflow. For example, 512 of 2048 bytes gives
                        // 100*512/2048 = 25.
                        publishProgress(new String[]{"" + ((int) ((100 * total) / ((long) length)))});
                        output.write(data, 0, count);
                    } else {
                        // The streams are flushed and closed only once read() returns -1.
                        output.flush();
                        output.close();
                        input.close();
                        return null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
        }

        @Override
        protected void onPostExecute(String file_url) {
            String imagePath = Environment.getExternalStorageDirectory().toString() + "/downloadedfile.jpg";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
