/*
 * Shows one ReferentialElement as a single editable table row, taking the column count, names,
 * classes and cell values from that element, so each cell edit writes straight into it.
 * PannelModficationReferentiel uses it as the filter-criteria row and passes getFiltreDonnee() to
 * ModeleModfifReferentiel.filtre.
 */
package dorlaNo.interfaceGraphique;

import javax.swing.table.AbstractTableModel;

import referentiel.donnee.referentielElement.ReferentialElement;

public class ModeleFiltreDonnee extends  AbstractTableModel {
	private static final long serialVersionUID = 1L;

	protected ReferentialElement donneeFiltre;

	public ModeleFiltreDonnee(ReferentialElement donneeFiltre){
		this.donneeFiltre=donneeFiltre;
	}

	@Override
	public int getRowCount() {
		// There is always one row, and getValueAt and setValueAt ignore rowIndex, so every row
		// index reaches the same element.
		return 1;
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	@Override
	public int getColumnCount() {return donneeFiltre.getColumnCount();}

	/* (non-Javadoc)
	 * @see javax.swing.table.AbstractTableModel#getColumnName(int)
	 */
	public String getColumnName(int column) {
		return donneeFiltre.getColumnName(column);
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.AbstractTableModel#getColumnClass(int)
	 */
	@Override
	public Class<?> getColumnClass(int columnIndex){
		return donneeFiltre.getColumnClass(columnIndex);
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.AbstractTableModel#isCellEditable(int, int)
	 */
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return true;
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		return donneeFiltre.getValeurColone(columnIndex);
	}
	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#setValueAt(java.lang.Object, int, int)
	 */
	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex){
		// The value is stored in the element by column only; filtre later reads it with
		// getValeurColone and uses its toString as the substring that column must contain.
		donneeFiltre.setValueAt(value, columnIndex);
	}

	/**
	 * la donné servant a remplir le tableau 
	 * @return la donnée du filtre
	 */
	public ReferentialElement getFiltreDonnee() {

		return donneeFiltre;
	}
	public   void rafraichir(){

		// Tells the listening JTable to redraw after the element has changed outside setValueAt.
		fireTableDataChanged();
		fireTableRowsInserted(0,getRowCount());
	}
}
