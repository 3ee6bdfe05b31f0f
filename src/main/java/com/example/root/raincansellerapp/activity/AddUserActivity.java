/*
 * Hosts a multi-step add-user flow built on a StepperLayout. onCreate copies the intent extras
 * into static fields, which are shared process-wide and overwritten on each launch. It also loads
 * an AddUserDto from the app preferences. It then attaches a RegStepperAdapter and registers
 * itself as the stepper's listener, but every listener callback is empty.
 */
package com.example.root.raincansellerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.example.root.raincansellerapp.App;
import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.RegStepperAdapter;
import com.example.root.raincansellerapp.dto.AddUserDto;
import com.example.root.raincansellerapp.dto.Centerdto;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.util.ArrayList;

public class AddUserActivity extends AppCompatActivity implements StepperLayout.StepperListener {

    private StepperLayout mStepperLayout;
    AddUserDto addUserDto;

    /**
     * These statics outlive the activity and keep the last launch's values until the next onCreate
     * replaces them.
     */
    public static String selection,vendorid;
    public static AddUserDto addUserDtos;
    public static String option;
    public static ArrayList<Centerdto> CenterLists;
    /**
     * Falls back to 0 whenever the "type" extra is absent.
     */
    public static int type = 0;
    App app;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user);
        Intent intent = getIntent();
        selection = intent.getStringExtra("selection");
        vendorid = intent.getStringExtra("vendorid");
        option = intent.getStringExtra("option");
        // Unchecked cast; it yields null when the "hublist" extra is absent.
        CenterLists = (ArrayList<Centerdto>) intent.getSerializableExtra("hublist");
        type = intent.getIntExtra("type", 0);
        addUserDtos = (AddUserDto) intent.getSerializableExtra("userdto");
        app = (App) getApplication();
        addUserDto=app.getPreferences().getAddUserDto();
        mStepperLayout = (StepperLayout) findViewById(R.id.stepperLayout);
        // The adapter receives the support fragment manager and this activity as its context.
        mStepperLayout.setAdapter(new RegStepperAdapter(getSupportFragmentManager(),this));
        // The callbacks below are empty, so completing a step, a verification error, or a return
        // from the first step causes nothing here.
        mStepperLayout.setListener(this);
    }

    @Override
    public void onCompleted(View completeButton) {
    }

    @Override
    public void onError(VerificationError verificationError) {
    }

    @Override
    public void onStepSelected(int newStepPosition) {

    }

    @Override
    public void onReturn() {
        //This will be called if the user presses back button at the first step
    }
}
