Blitzkasse<br>
