/*
 * On a background thread, requests JSON from the agent's URL and passes the response body to
 * UpdateAgent.parse when the status is 200. Any other status records error 2005 with the code as
 * its message, and an I/O failure records 2004. onPostExecute then calls checkFinish on the main
 * thread, after either parse or setError.
 */
package com.norrinor.tenschoolunionapp.update;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class UpdateChecker extends AsyncTask<Void, Integer, Void> {

    final UpdateAgent mAgent;

    public UpdateChecker(UpdateAgent agent) {
        mAgent = agent;
    }

    @Override
    protected Void doInBackground(Void... args) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(mAgent.getUrl());

            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty("Accept", "application/json");
            conn.connect();

            final int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream in = conn.getInputStream();
                String content = UpdateUtil.readString(in);
                mAgent.parse(content);
            } else {
                // The empty-string concatenation turns the numeric status into the error's message
                // text.
                mAgent.setError(new UpdateError(2005, "" + responseCode));
            }
        } catch (IOException e) {
            e.printStackTrace();
            mAgent.setError(new UpdateError(2004));
        } finally {
            // conn is still null if building the URL or opening the connection threw, so it is
            // only disconnected after it was opened.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void v) {
        mAgent.checkFinish();
    }


}
