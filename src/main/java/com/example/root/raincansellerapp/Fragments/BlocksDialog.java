/*
 * Shows a list of Block items under a date heading inside a title-less, transparent dialog.
 * onCreateView inflates the layout, strips the dialog decoration, and sets up a five-column grid
 * in init. If arguments are present, it reads "date" and the serializable "blocks" list and binds
 * them through a ReBlocksAdapter. A single block switches the grid to a one-column linear list.
 * The list shown comes from the arguments bundle, which replaces anything stored earlier through
 * the BlocksDialog method.
 */
package com.example.root.raincansellerapp.Fragments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.adapter.BlockListener;
import com.example.root.raincansellerapp.adapter.ReBlocksAdapter;
import com.example.root.raincansellerapp.constant.RecyclerviewOffset;
import com.example.root.raincansellerapp.dto.Block;
import com.example.root.raincansellerapp.views.TypefacedTextView;

import java.util.ArrayList;

public class BlocksDialog extends DialogFragment{
    View rootView;
    RecyclerView mBlocksLayout;
    TypefacedTextView mBuildingName;
    ReBlocksAdapter blocksAdapter;
    ArrayList<Block> blocksList;
    BlockListener blockListener;

    public BlocksDialog() {
    }

    private void init(){
        mBuildingName = (TypefacedTextView) rootView.findViewById(R.id.date_tv);
        mBlocksLayout = (RecyclerView) rootView.findViewById(R.id.slots_layout);
        // Five columns per row, with item spacing taken from the card_margin dimension through
        // RecyclerviewOffset.
        GridLayoutManager lm = new GridLayoutManager(getActivity(),5);
        mBlocksLayout.setLayoutManager(lm);
        mBlocksLayout.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.ItemDecoration itemDecoration = new RecyclerviewOffset(getActivity(), R.dimen.card_margin);
        mBlocksLayout.addItemDecoration(itemDecoration);
    }

    /**
     * A plain method that happens to share the class name, not a constructor. It stores a listener
     * and a list, and onCreateView replaces the list whenever arguments exist.
     */
    public void BlocksDialog(BlockListener blockListener, ArrayList<Block> list){
        this.blockListener = blockListener;
        this.blocksList = list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.fragment_blocks_dialog, container, false);

        // getDialog() is null when the fragment is not shown as a dialog; the catch turns that, or
        // a late requestFeature call, into a logged stack trace instead of a crash.
        try {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        init();
        if(getArguments()!=null){
            Bundle args = getArguments();
            String date = args.getString("date");
            // The "blocks" entry must be present whenever arguments are set, because size() is
            // called on it right after.
            blocksList = (ArrayList<Block>) args.getSerializable("blocks");
            for(int l=0;l<blocksList.size();l++){
            }

            // Exactly one block uses a linear layout so it spans the full width instead of one
            // grid cell.
            if(blocksList.size()==1){
                LinearLayoutManager lm = new LinearLayoutManager(getActivity());
                mBlocksLayout.setLayoutManager(lm);
            }
            blocksAdapter = new ReBlocksAdapter(getActivity(), blocksList);
            mBuildingName.setText(date);
            mBlocksLayout.setAdapter(blocksAdapter);
            blocksAdapter.notifyDataSetChanged();
        }

        return rootView;
    }


}
