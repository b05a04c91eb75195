/*
 * Shows Student entries as one-line rows in a RecyclerView, each labelled "studentNo - firstName
 * lastName". Each holder listens for clicks on its container layout. It forwards the clicked view
 * and the holder's adapter position to clickListener, which must be set before any row is tapped.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Student;

import app.callbacks2.ItemClickCallback;
import app.util.DateUtils;

import java.util.List;

public class StudentDropdownAdapter extends RecyclerView.Adapter<StudentDropdownAdapter.StudentViewHolder> {
    public List<Student> students;

    public ItemClickCallback clickListener;

    /**
     * The context argument is not kept; only the list is stored.
     */
    public StudentDropdownAdapter(Context context, List<Student> students) {
        this.students = students;
    }

    @Override
    public StudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = DateUtils.inflateView(parent,R.layout.individual_dropdown, parent, false);
        return new StudentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StudentViewHolder holder, int position) {
        Student student = students.get(position);
        // Null or empty parts become empty strings while the separators stay. For example, a
        // student with only number "S12" shows "S12 -  ".
        String name = valueOrEmpty(student.getStudentNo()) + " - " + valueOrEmpty(student.getFirstName()) + " " + valueOrEmpty(student.getLastName());
        holder.nameText.setText(name);
    }

    public final String valueOrEmpty(String val) {
        // Returns val for any non-empty string and "" for null or empty, so the label never
        // contains the word null.
        return (val != null && val.length() != 0 ? val : "");
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    public class StudentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LinearLayout container;
        public TextView nameText;

        public StudentViewHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.linearVehicleNames);
            nameText = (TextView) view.findViewById(R.id.tvName);

            // Clicks are taken on the container view rather than the whole item view, so the row
            // layout must include linearVehicleNames.
            container.setOnClickListener(this);
        }

        public void onClick(View view) {
            // getAdapterPosition gives the holder's current position, which can be NO_POSITION
            // (-1) while the adapter is being updated.
            clickListener.onItemClick(view, this.getAdapterPosition());
        }

    }
}
