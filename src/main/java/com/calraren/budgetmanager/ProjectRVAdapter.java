package com.calraren.budgetmanager;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lists budgets. Tapping a row opens AddNewBudgetActivity in edit mode with that row's fields.
 */
public class ProjectRVAdapter extends RecyclerView.Adapter<ProjectRVAdapter.ViewHolder> {

    private final ArrayList<ProjectModal> projectModalArrayList;
    private final Context context;

    public ProjectRVAdapter(ArrayList<ProjectModal> projectModalArrayList, Context context) {
        this.projectModalArrayList = projectModalArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.budget_rv_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProjectModal modal = projectModalArrayList.get(position);
        holder.budgetTitleTV.setText(modal.getBudgetTitle());
        holder.budgetDescriptionTV.setText(modal.getBudgetDescription());
        holder.budgetTypeTV.setText(modal.getBudgetType());
        holder.budgetValueTV.setText(modal.getBudgetValue());
        holder.budgetDateTV.setText(modal.getBudgetDate());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddNewBudgetActivity.class);
                intent.putExtra("budget_id", String.valueOf(modal.getId()));
                intent.putExtra("budget_title", modal.getBudgetTitle());
                intent.putExtra("budget_description", modal.getBudgetDescription());
                intent.putExtra("budget_type", modal.getBudgetType());
                intent.putExtra("budget_value", modal.getBudgetValue());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return projectModalArrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView budgetTitleTV, budgetDescriptionTV, budgetTypeTV, budgetValueTV, budgetDateTV;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            budgetTitleTV = itemView.findViewById(R.id.idTVBudgetTitle);
            budgetDescriptionTV = itemView.findViewById(R.id.idTVBudgetDescription);
            budgetTypeTV = itemView.findViewById(R.id.idTVBudgetType);
            budgetValueTV = itemView.findViewById(R.id.idTVBudgetValue);
            budgetDateTV = itemView.findViewById(R.id.idTVBudgetDate);
        }
    }
}
