// Stand-in for the outside library's date field, written from this project's callers: the served
// JCalendar date chooser, whose setDate fires the "date" property.
package opus.ui.components;

import com.toedter.calendar.JDateChooser;

public class JOpusCalendar extends JDateChooser {
}
